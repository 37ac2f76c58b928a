/*
 * Wraps one page of grid rows as a fastjson JSONArray, left unparsed for the caller to convert.
 */
package com.bratelor.willpromote.modle;

import com.alibaba.fastjson.JSONArray;

/**
 * jqGrid 分页数据，rows 为当前页的记录
 */
public class JqGridData {
    private JSONArray rows;

    public JSONArray getRows() {
        return rows;
    }

    public void setRows(JSONArray rows) {
        this.rows = rows;
    }
}
