/*
 * Stand-in server routes of the service guide, common questions and enterprise information (see StandInServer).
 */
package server;

public class FiveInfoRoutes {

    static void register() {
    }
}
