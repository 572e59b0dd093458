/*
 * Callback interface whose single method receives one item of type T.
 */
package tordalin.flexbox.interfaces;

public interface TagWithListener<T> {
    public void onItemSelect(T t);
}
