/*
 * A thin subclass of ProductTypeDownAda; its constructor only forwards the context and string
 * list.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;

import java.util.List;

/**
 * 下拉菜单（货款渠道）的列表适配器，行的样式和选中标记同 ProductTypeDownAda
 */
public class PaymentChannelDownAda extends ProductTypeDownAda {

    public PaymentChannelDownAda(Context context, List<String> list) {
        super(context, list);
    }
}
