/*
 * Response model extending BaseResult with a clean string and a list of node-id and text pairs,
 * returned by CopyWriteBusiness.getMore.
 */
package com.jalrodex.moku.model;

import com.jalrodex.moku.rest.model.BaseResult;

import java.util.List;

public class CopyWriteResult extends BaseResult{
    public String clean;
    public List<CopyWriteObj> text;

    public static class CopyWriteObj{
        public long nodeId;
        public String text;
    }

}
