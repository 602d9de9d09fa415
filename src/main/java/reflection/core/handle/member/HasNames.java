/*
 * Declares a contract for objects exposing a non-null set of string names.
 */
package reflection.core.handle.member;

import java.util.Set;

import javax.annotation.Nonnull;

public interface HasNames {
    
    @Nonnull
    Set<String> names();

}
