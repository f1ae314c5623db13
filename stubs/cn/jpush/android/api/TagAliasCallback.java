// Stand-in for the JPush SDK (not served): the tag/alias result callback. responseCode 0 means
// set; here it is always a failure code, as there is no push service.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
