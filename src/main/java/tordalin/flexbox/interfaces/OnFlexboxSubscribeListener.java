/*
 * Callback interface whose single method receives a list of items of type T.
 */
package tordalin.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    public void onSubscribe(List<T> subscribe);
}
