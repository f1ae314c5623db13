/*
 * Part of the backend stand-in (see MokuServer): the answers of the cloud screens.
 */
package server;

class CloudApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
