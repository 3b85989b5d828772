// Stand-in for jsoup's Node (ValueNode stands for its LeafNode): attributes by key, the absolute
// form of a URL attribute, and cloning under a new parent.
package unnamed;

import org.jsoup.nodes.Attributes;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public abstract class TreeNode implements Cloneable {
    public static final List EMPTY_NODES = Collections.emptyList();

    public TreeNode parent;

    public abstract String nodeName();

    public abstract Attributes attributes();

    public abstract String baseUri();

    public abstract int childCount();

    public abstract TreeNode clearChildren();

    public abstract List childNodes();

    public abstract boolean hasAttributes();

    public String getAttribute(String key) {
        // Exact-case lookup; jsoup's attr ignores case and resolves abs: keys.
        return attributes().get(key);
    }

    public void setAttribute(String key, String value) {
        attributes().put(key, value);
    }

    public boolean hasAttribute(String key) {
        return attributes().hasKey(key);
    }

    /** The attribute resolved against baseUri(), or "" when it is missing or not a URL. */
    public String resolveValue(String key) {
        if (!hasAttribute(key)) {
            return "";
        }
        try {
            // A malformed base gives "" here, even for an absolute value, which jsoup returns.
            return new URL(new URL(baseUri()), getAttribute(key)).toString();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public TreeNode cloneWithParent(TreeNode parent) {
        try {
            TreeNode clone = (TreeNode) super.clone();
            clone.parent = parent;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
