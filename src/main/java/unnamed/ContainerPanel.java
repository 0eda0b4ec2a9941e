/*
 * Binds a panel through ContainerBase, then calls PanelUtils.refresh only when the children list
 * is non-empty and its first element is non-null; a null first element raises NullPointerException
 * instead.
 */
package unnamed;

import java.util.ArrayList;

public class ContainerPanel extends ContainerBase {
   public final ArrayList children = new ArrayList();

   @Override
   public final void bind(TreeNode representation, boolean logger) {
      super.bind(representation, logger);
      OwnerContext context = this.owner;
      if (context != null) {
         boolean active = ((PanelHost)context).active;
      }

      if(this.children.size() <= 0) {
         return;
      }

      if(this.children.get(0) == null) {
         throw null;
      }
      PanelUtils.refresh();
   }
}
