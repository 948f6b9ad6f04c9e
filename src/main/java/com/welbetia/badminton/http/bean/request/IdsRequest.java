/*
 * Request body holding a list of ids, set through a chaining setter.
 */
package com.welbetia.badminton.http.bean.request;

import java.util.List;

public class IdsRequest {
    public List<String> ids;

    public IdsRequest setIds(List<String> ids) {
        this.ids = ids;
        return this;
    }

}
