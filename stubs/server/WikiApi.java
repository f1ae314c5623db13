/*
 * Part of the backend stand-in (see MokuServer): the answers of the wiki screens.
 */
package server;

class WikiApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
