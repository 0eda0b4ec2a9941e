/*
 * A singleton function reference of arity three, recorded under the name emit. Invoking it casts
 * the first argument to Transformer and calls transform with the second as the value and the third
 * cast to Continuation.
 */
package unnamed;

public final class EmitFunction extends MethodRef implements ThreeArgFunction {
   public static final EmitFunction INSTANCE = new EmitFunction(3, Transformer.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

   @Override
   public final Object invoke(Object target, Object value, Object continuation) {
      return ((Transformer)target).transform(value, (Continuation)continuation);
   }

   public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
