/*
 * Value key made of a set and an optional scope; equals and hashCode both depend on the two
 * fields. defaultKey holds the set built from ResourceIds.attrIds and a null scope.
 */
package unnamed;

import java.util.Set;

public final class ScopeKey {
   public final Set keys;
   public final Scope scope;
   public static final ScopeKey defaultKey = new ScopeKey(CollectionUtils.toSet(ResourceIds.attrIds), null);

   public ScopeKey(Set keys, Scope scope) {
      this.keys = keys;
      this.scope = scope;
   }

   public final boolean equals(Object other) {
      if(other instanceof ScopeKey) {
         ScopeKey key = (ScopeKey)other;
         // keys must be non-null on both sides; scopes are compared through
         // AlgorithmNames.areEqual.
         return key.keys.equals(this.keys) && AlgorithmNames.areEqual(key.scope, this.scope);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      int hash = this.keys.hashCode();
      int scopeHash = 0;
      hash += 1517;
      hash *= 41;
      Scope currentScope = this.scope;
      if(currentScope != null) {
         scopeHash = currentScope.hashCode();
      }

      // The hash is (keys hash + 1517) * 41 + scope hash, where a null scope counts as 0. For
      // example, a keys hash of 0 with a null scope gives 62197.
      return hash + scopeHash;
   }
}
