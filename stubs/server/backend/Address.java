/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store.
 */
package backend;

class Address {
    static void register(Backend b) {
    }
}
