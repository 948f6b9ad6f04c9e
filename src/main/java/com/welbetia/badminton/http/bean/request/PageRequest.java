/*
 * Paged query body: page number and size plus an optional nested Params object of string filters.
 * Every setter returns its own object, so a page request and its filters can be built in one
 * chain, and getUrl returns an empty string.
 */
package com.welbetia.badminton.http.bean.request;

public class PageRequest extends BaseRequest {

    /**
     * pageNo and pageSize are both 0 until set, and nothing here checks their range.
     */
    public int pageNo;
    public int pageSize;
    /**
     * Null unless setParams is called; each filter inside stays null until its own setter runs.
     */
    public Params params;

    public PageRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public PageRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public PageRequest setParams(Params params) {
        this.params = params;
        return this;
    }

    @Override
    public String getUrl() {
        return "";
    }

    public static class Params {

        public String typeId;
        public String gradeId;
        public String free;
        public String categoryId;
        public String label;
        public String starUserId;

        public Params setTypeId(String typeId) {
            this.typeId = typeId;
            return this;
        }

        public Params setGradeId(String gradeId) {
            this.gradeId = gradeId;
            return this;
        }

        public Params setFree(String free) {
            this.free = free;
            return this;
        }

        public Params setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Params setLabel(String label) {
            this.label = label;
            return this;
        }

        public Params setStarUserId(String starUserId) {
            this.starUserId = starUserId;
            return this;
        }
    }
}
