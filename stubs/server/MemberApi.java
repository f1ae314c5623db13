/*
 * Part of the backend stand-in (see MokuServer): the answers of the VIP, payment and goods screens.
 */
package server;

class MemberApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
