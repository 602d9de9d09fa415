package me.dalriria.coreMechanics.CoreMechanics.String.oOOO.A.oOOO;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Tells the language a String parameter is written in, e.g. "Java" for a Java name.
 */
@Target(ElementType.PARAMETER)
public @interface oOOO {

    String o00000();

}
