// Stand-in for the Umeng push tag manager (not served), under the obfuscated member names the code
// uses: a() removes every tag, a(tags) adds tags, b() lists them. Kept in memory, sent nowhere.
package com.umeng.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {
    private final Set<String> tags = new LinkedHashSet<>();

    public synchronized void a() {
        tags.clear();
    }

    public synchronized void a(String... added) {
        Collections.addAll(tags, added);
    }

    public synchronized List<String> b() {
        return new ArrayList<>(tags);
    }
}
