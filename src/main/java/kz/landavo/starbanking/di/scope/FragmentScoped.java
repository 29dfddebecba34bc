/*
 * Runtime-retained scope annotation for types and methods; Dagger keeps one instance of a marked
 * binding per component carrying it.
 */
package kz.landavo.starbanking.di.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface FragmentScoped {
}
