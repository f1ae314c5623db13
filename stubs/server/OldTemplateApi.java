/*
 * Part of the backend stand-in (see MokuServer): the answers of the older template, message and feed screens.
 */
package server;

class OldTemplateApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
