// Stand-in for the maker's landing-page domain SDK com.zennerix.kylin (not available):
// gives each started id the URL of its Kylin group.
package com.zennerix.kylin._super.sdk;

public interface Kylin {

    /** The current URL of the id, null when it is not started. */
    String getUrl(String id);

    /** Puts the id under the group, with the given URL until the group's URL changes. */
    void start(String id, String groupId, String url);

    /** Same as close(id, true). */
    void close(String id);

    /**
     * Takes the id out of its group. notifyPlatform: whether the Kylin platform is told; the stand-in has no
     * platform, so it only clears the local state either way.
     */
    void close(String id, boolean notifyPlatform);
}
