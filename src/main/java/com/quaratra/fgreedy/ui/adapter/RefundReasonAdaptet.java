/*
 * Adds no behaviour of its own: the one constructor hands the context and reason list unchanged to
 * RefundReasonListAdaptet.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;

import com.quaratra.fgreedy.entity.RefundReasonEntity;

import java.util.List;

/**
 * 退款原因列表 (单选), 同 {@link RefundReasonListAdaptet}
 */
public class RefundReasonAdaptet extends RefundReasonListAdaptet {

    public RefundReasonAdaptet(Context mContext, List<RefundReasonEntity.RefundReasonDtBean> refund_dialog_desc) {
        super(mContext, refund_dialog_desc);
    }
}
