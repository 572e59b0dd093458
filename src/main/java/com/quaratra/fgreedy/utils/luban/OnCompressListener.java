/*
 * Callbacks for one Luban.launch(): onStart before work begins, then either onSuccess with the
 * output file or onError.
 */
package com.quaratra.fgreedy.utils.luban;

import java.io.File;

/**
 * 压缩回调(主线程)
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
