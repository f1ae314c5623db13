/*
 * Part of the backend stand-in (see MokuServer): the answers of the community screens.
 */
package server;

class CommunityApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
