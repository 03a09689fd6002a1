/*
 * Static wrappers that each forward one call: the suspended marker comes from CoroutineIntrinsics,
 * while intercepted and createCoroutine pass their arguments straight to ContinuationIntrinsics,
 * the latter with a two-argument function, its first argument and a continuation.
 */
package app.coroutine;

import function.Function2;

import lang.Unit;
import continuation.Continuation;

public final class CoroutineIntrinsicsKt extends CoroutineIntrinsics {

    public static Object suspendedMarker(){
        return CoroutineIntrinsics.getSuspendedMarker();
    }

    public static <T>Continuation<T> intercepted(Continuation<? super T> continuation){
        return ContinuationIntrinsics.interceptContinuation(continuation);
    }


    public  static <R,T>Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ?>function2,R r,Continuation<? super T> continuation){
         return ContinuationIntrinsics.createCoroutineFrom(function2,r,continuation);
    }
}
