// Stand-in for the push SDK's tag-group editor (not served by any registry); see PushManager. Tags
// added here are kept on the channel once applied.
package com.urbanairship.push;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagGroupsEditor {
    private final Map<String, Set<String>> target;
    private final List<String[]> added = new ArrayList<>();

    TagGroupsEditor(Map<String, Set<String>> target) {
        this.target = target;
    }

    public TagGroupsEditor addTag(String group, String tag) {
        added.add(new String[] {group, tag});
        return this;
    }

    public void apply() {
        synchronized (target) {
            for (String[] tag : added) {
                Set<String> tags = target.get(tag[0]);
                if (tags == null) target.put(tag[0], tags = new HashSet<>());
                tags.add(tag[1]);
            }
        }
    }
}
