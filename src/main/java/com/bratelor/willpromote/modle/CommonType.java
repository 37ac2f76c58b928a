/*
 * Holds one category as an int id, an int parent pid and a name, each filled in through its
 * setter.
 */
package com.bratelor.willpromote.modle;

/**
 * 分类（ecpa/logo/selectCommonType 返回的一项）
 * id 主键
 * pid 上级分类id
 * name 分类名称
 */
public class CommonType {
    private int id;
    private int pid;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
