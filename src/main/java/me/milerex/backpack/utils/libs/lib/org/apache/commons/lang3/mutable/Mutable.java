package me.milerex.backpack.utils.libs.lib.org.apache.commons.lang3.mutable;

/**
 * A mutable wrapper allowing an object to be passed around.
 * <p>
 * This interface allows generic code to be written which accepts any instance
 * of one of the mutable implementations.
 * <p>
 * A typical use case would be to enable a primitive to be passed as a parameter.
 * It can also be used to return multiple results:
 * <pre>public String removePrefix(String input, &#x2605;Mutable&lt;String> removed&#x2605;) {
 *    &#x2605;removed.setValue(input.subString(-5));&#x2605;
 *    return input.subString(5);
 *}</pre>
 * By allowing control over the scope of the mutability, this interface gives
 * more control than simply using Object, as well as the ability for the internals
 * of a method to modify primitives.
 *
 * @param <T>  the type of the value held by this instance
 */
public interface Mutable<T> {

    /**
     * Gets the value.
     *
     * @return the value, may be null
     */
    T getValue();

    /**
     * Sets the value.
     *
     * @param value  the value to set
     */
    void setValue(T value);

}
