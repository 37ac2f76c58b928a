/*
 * Holds a category id and name as strings. The id stays text here, whereas CommonType stores its
 * id as an int.
 */
package com.bratelor.willpromote.entity;

/**
 * 科技产品分类（ecpa/logo/selectCommonType 的数组元素），大类与小类共用
 */
public class MaxListEnt {

    /**
     * 分类id，文本形式
     */
    private String id;
    /**
     * 分类名称
     */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
