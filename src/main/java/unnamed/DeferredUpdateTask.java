/*
 * Defers posting a dispatcher event until run is called, and picks the event by a mode fixed at
 * construction. Each constructor keeps only the owner and a mode: the first always gives mode 0,
 * the third mode 1, and the second takes any int. run casts the owner's host to HostController and
 * posts through its engine's dispatcher.
 */
package unnamed;

public final class DeferredUpdateTask implements Runnable {
   public final int mode;
   public final TaskOwner owner;

   public DeferredUpdateTask(TaskOwner source, String name, long start, long end) {
      this.mode = 0;
      this.owner = source;
   }

   /**
    * Any mode other than 0 to 3 falls to the default branch in run, so mode 7 posts code 1019 with
    * an ActionEvent of 28.
    */
   public DeferredUpdateTask(TaskOwner source, Object extra, int taskMode) {
      this.mode = taskMode;
      this.owner = source;
   }

   public DeferredUpdateTask(int index, long delay, TaskOwner source) {
      this.mode = 1;
      this.owner = source;
   }

   // Posts the event that belongs to this task's mode to the host's dispatcher.
   @Override
   public final void run() {
      TaskOwner current = this.owner;
      switch (this.mode) {
         case 0:
            String tag0 = LogTags.TAG;
            EventDispatcher dispatcher0 = ((HostController)current.host).engine.dispatcher;
            dispatcher0.post(dispatcher0.defaultTarget(), 1016, new CodedEvent(5));
            break;
         case 1:
            String tag1 = LogTags.TAG;
            EventDispatcher dispatcher1 = ((HostController)current.host).engine.dispatcher;
            // Mode 1 is the only branch that targets the dispatcher's current state instead of its
            // default target, so that state must hold a DispatchTarget or the cast fails.
            DispatchTarget target = (DispatchTarget)dispatcher1.state.current;
            dispatcher1.post(dispatcher1.targetFor(target), 1021, new IndexedEvent(0));
            break;
         case 2:
            String tag2 = LogTags.TAG;
            EventDispatcher dispatcher2 = ((HostController)current.host).engine.dispatcher;
            dispatcher2.post(dispatcher2.defaultTarget(), 1030, new ActionEvent(24));
            break;
         case 3:
            String tag3 = LogTags.TAG;
            EventDispatcher dispatcher3 = ((HostController)current.host).engine.dispatcher;
            dispatcher3.post(dispatcher3.defaultTarget(), 1015, new CodedEvent(4));
            break;
         default:
            String tagDefault = LogTags.TAG;
            EventDispatcher dispatcherDefault = ((HostController)current.host).engine.dispatcher;
            dispatcherDefault.post(dispatcherDefault.defaultTarget(), 1019, new ActionEvent(28));
      }

   }
}
