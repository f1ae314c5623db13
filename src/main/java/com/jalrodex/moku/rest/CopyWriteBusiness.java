/*
 * Asks for more copy-write entries under a node. It builds CopyWriteIn with the logged-in uid from
 * LoginSessionClient and serializes it to JSON with Gson. The JSON is passed to RestClient's API
 * service.
 */
package com.jalrodex.moku.rest;

import com.google.gson.Gson;
import com.jalrodex.moku.model.CopyWriteIn;
import com.jalrodex.moku.model.CopyWriteResult;

public class CopyWriteBusiness {

    /**
     * Returns the service value directly, without a Callback.
     */
    public static CopyWriteResult getMore(long nodeId) {
        CopyWriteIn in = new CopyWriteIn();
        in.uid = LoginSessionClient.getInstance().getLoginUid();
        in.nodeId = nodeId;
        return RestClient.getInstance().getApiService().getCopyWriteMore(new Gson().toJson(in));
    }

}
