/*
 * Maps support-mail issue types to string resources; only CONNECTION (1) is known, and any other
 * value, including 0, throws IllegalArgumentException.
 */
package issues;

import com.bravovik.remoteforrca.R;

/** The support mail's issue types (numbered from 1, as the callers pass them): the text each puts in the mail. */
public final class IssueTypeMapper {
    public static final int CONNECTION = 1;

    public static int getStrRes(int issueType) {
        if (issueType == CONNECTION) return R.string.issue_connection;
        throw new IllegalArgumentException("issue type " + issueType);
    }

    private IssueTypeMapper() {
    }
}
