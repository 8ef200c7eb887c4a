/*
 * Carries a validated GenerationRequest onto the worker thread started by okPressed and unpacks
 * its descriptor, settings and context diagram into TelteDexDialog.generate.
 */
package app.teltedex;

class GenerateTask implements Runnable {
    private final TelteDexDialog dialog;
    private final GenerationRequest request;

    GenerateTask(TelteDexDialog telteDexDialog, GenerationRequest rq) {
        dialog = telteDexDialog;
        request = rq;
    }

    @Override
    public void run() {
        dialog.generate(request.descriptor, request.settings, request.contextDiagram);
    }
}
