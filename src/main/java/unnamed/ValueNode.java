/*
 * Attribute access starts on a plain string and switches to full jsoup Attributes only when
 * needed. getAttribute and setAttribute on the node's own name use the string directly; other
 * keys, resolveValue, hasAttribute and attributes() first call ensureMapValue. The node has no
 * children, so the child methods return an empty list or the node itself.
 */
package unnamed;

import org.jsoup.nodes.Attributes;

import java.util.List;

/**
 * `value` holds either a single String, stored under nodeName(), or jsoup Attributes once any other
 * attribute is needed.
 */
public abstract class ValueNode extends TreeNode {
   public Object value;

   public ValueNode() {
   }

   public final String coreValue() {
      return this.getAttribute(this.nodeName());
   }

   /**
    * The old string is carried over under nodeName(), so coreValue returns the same text
    * afterwards. A null value becomes an empty map, and the value never goes back to string form.
    */
   public final void ensureMapValue() {
      Object previous = this.value;
      if (!(previous instanceof Attributes)) {
         Attributes map = new Attributes();
         this.value = map;
         if (previous != null) {
            map.put(nodeName(), (String)previous);
         }
      }

   }

   @Override
   public final String resolveValue(String key) {
      this.ensureMapValue();
      return super.resolveValue(key);
   }

   @Override
   public final String getAttribute(String key) {
      if (this.value instanceof Attributes) {
         return super.getAttribute(key);
      } else {
         // In string form any other key reads as "" rather than null.
         return nodeName().equals(key) ? (String)this.value : "";
      }
   }

   @Override
   public final void setAttribute(String key, String value) {
      // Example: setAttribute(nodeName(), "x") keeps the string form, while setAttribute("other",
      // "y") converts first and then holds both entries.
      if (!(this.value instanceof Attributes) && key.equals(nodeName())) {
         this.value = value;
      } else {
         this.ensureMapValue();
         super.setAttribute(key, value);
      }
   }

   @Override
   public final Attributes attributes() {
      this.ensureMapValue();
      return (Attributes)this.value;
   }

   @Override
   public final String baseUri() {
      TreeNode parentNode = this.parent;
      // A node with no parent gets "".
      return parentNode != null ? parentNode.baseUri() : "";
   }

   @Override
   public final int childCount() {
      return 0;
   }

   @Override
   public final TreeNode cloneWithParent(TreeNode parentNode) {
      ValueNode valueNode = (ValueNode)super.cloneWithParent(parentNode);
      // An Attributes value is cloned so edits on one node do not reach the other; a String needs
      // no copy because strings are immutable.
      if (this.value instanceof Attributes) {
         valueNode.value = ((Attributes)this.value).clone();
      }

      return valueNode;
   }

   @Override
   public final TreeNode clearChildren() {
      return this;
   }

   @Override
   public final List childNodes() {
      return TreeNode.EMPTY_NODES;
   }

   @Override
   public final boolean hasAttribute(String key) {
      this.ensureMapValue();
      return super.hasAttribute(key);
   }

   @Override
   public final boolean hasAttributes() {
      // True only after conversion, even when the string form holds a value.
      return this.value instanceof Attributes;
   }
}
