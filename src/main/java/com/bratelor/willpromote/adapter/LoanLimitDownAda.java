/*
 * Adds nothing to ProductTypeDownAda; it only passes the context and string list through to that
 * constructor.
 */
package com.bratelor.willpromote.adapter;

import android.content.Context;

import java.util.List;

/**
 * 下拉菜单（贷款额度）的列表适配器，行的样式和选中标记同 ProductTypeDownAda
 */
public class LoanLimitDownAda extends ProductTypeDownAda {

    public LoanLimitDownAda(Context context, List<String> list) {
        super(context, list);
    }
}
