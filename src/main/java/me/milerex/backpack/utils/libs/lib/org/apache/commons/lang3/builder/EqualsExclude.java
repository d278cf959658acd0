package me.milerex.backpack.utils.libs.lib.org.apache.commons.lang3.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used on a field causing that field to be excluded from
 * {@code equals(Object)} comparison. In addition to marking a field with this
 * annotation this way it can also be included by being passed to
 * {@code EqualsBuilder.reflectionEquals()} in the {@code testTransients}
 * parameter.
 *
 * <p>
 * Example:
 * </p>
 *
 * <pre>
 * public class Person {
 *     private String firstName;
 *     
 *     &#064;EqualsExclude
 *     private String middleName;
 *     
 *     private String lastName;
 *     
 *     // Getters and setters omitted for clarity but methods equals() and hashCode() created using reflection.
 * }
 * </pre>
 *
 * @see ToStringExclude
 * @see ToStringSummary
 * @see EqualsBuilder#reflectionEquals(Object, Object, boolean, Class, String[])
 * @see EqualsBuilder#reflectionEquals(Object, Object, String[])
 * @see HashCodeExclude
 * @see HashCodeBuilder#reflectionHashCode(int, int, Object, boolean, Class, String[])
 * @see HashCodeBuilder#reflectionHashCode(Object, Collection)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface EqualsExclude {
}
