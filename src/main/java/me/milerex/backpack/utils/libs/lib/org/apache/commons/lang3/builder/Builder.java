package me.milerex.backpack.utils.libs.lib.org.apache.commons.lang3.builder;

/**
 * <p>
 * The Builder interface is designed to designate a class as a builder object
 * in the Builder design pattern. Builders are capable of creating and
 * configuring objects or results that normally take multiple steps or that
 * have a large number of configuration options. Creation can occur either
 * directly in the Builder or in a separate Director object.<br /> A third
 * party builder is usually a separate object from what it's building, but
 * sometimes the Builder can be the Product itself when it is already
 * entirely configured.
 * </p>
 *
 * <p>
 * Although it is not required, a Builder can be implemented as an inner class
 * of the Product to provide better encapsulation and syntactic sugar.
 * </p>
 *
 * <p>
 * A Builder that throws no checked exceptions can be created like so:
 *
 * <pre>
 * public class FooBuilder implements Builder&lt;Foo&gt; {
 *
 *   public FooBuilder setBar(String bar) { ... };
 *   public FooBuilder setLen(int len) { ... };
 *
 *   public Foo build() {
 *     // build and return a foo &hellip;
 *   }
 * }
 * </pre>
 *
 * or like so,
 *
 * <pre>
 * public final class Foo {
 *
 *   public static class FooBuilder implements Builder&lt;Foo&gt; {
 *
 *     public FooBuilder setBar(String bar) { ... };
 *     public FooBuilder setLen(int len) { ... };
 *
 *     public Foo build() {
 *       // build and return a foo &hellip;
 *     }
 *   }
 *
 *   // foo's methods and instance data &hellip;
 * }
 * </pre>
 * </p>
 *
 * <p>
 * If your implementation declares a build method that throws a checked
 * exception then the {@code Builder} interface you implement or extend must
 * declare the same exceptions defined on your {@code build} method.
 * </p>
 *
 * @param <T>
 *     the type this Builder builds. It does not have to be the same as
 *     what it builds. In the case where a builder is the object its
 *     building, it can return itself or call {@code getClass()}.
 */
public interface Builder<T> {

    /**
     * Constructs a fully configured instance of {@code T} suitable for use.
     * Once built, there are no additional requirements on instances of {@code
     * T} or their separation from this builder.
     *
     * <p><em>build()</em> is the last step in the building process and is
     * generally separate from the other building methods.
     *
     * @return a fully configured instance. This should be a useable object
     *     ready for use by the caller.
     */
    T build();
}
