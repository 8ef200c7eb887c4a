/*
 * Tallies incoming and outgoing arrows for one bar while ForkJoinClassifier decides whether that
 * bar is a fork or a join.
 */
package app.diagram.json;

class ConnectionCounter {
    private int incomingCount = 0;
    private int outgoingCount = 0;

    public void addOutgoing() {
        outgoingCount++;
    }

    public void addIncoming() {
        incomingCount++;
    }

    public int getIncoming() {
        return incomingCount;
    }

    public int getOutgoing() {
        return outgoingCount;
    }
}
