// Replacement for androidx.room:room-rxjava2 (not served): Room's processor only needs this type to be
// present to generate the RxJava 2 (Maybe) DAO methods, which use io.reactivex directly.
package androidx.room;

/**
 * Empty, unlike Room's RxRoom, which also builds Flowable and Observable queries.
 */
public class RxRoom {
}
