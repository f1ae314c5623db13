/*
 * Part of the backend stand-in (see MokuServer): the answers of the template screens.
 */
package server;

class TemplateApi {

    static void register(final MokuServer server) throws java.io.IOException {
    }
}
