/*
 * Stand-in server routes of the "我的" tab, my products and the product forms, feedback (see StandInServer).
 */
package server;

public class MeRoutes {

    static void register() {
    }
}
