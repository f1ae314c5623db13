/*
 * Part of the backend stand-in (see MokuServer): the answers of the photo tool and collage screens.
 */
package server;

class ToolApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
