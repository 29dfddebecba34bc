package kz.landavo.starbanking.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetime should
 * conform to the life of the activity to be memorized in the
 * correct component.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScoped {
}
