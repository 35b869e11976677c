/*
 * When loaded, constructs the join/quit handler and the sign create, interact and remove handlers,
 * passing each the plugin, and registers PrivateInventory. No references to these objects are kept
 * here.
 */
package randomtp.whoktor.modules.list;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.events.JoinQuitEvent;
import randomtp.whoktor.events.SignCreatingEvent;
import randomtp.whoktor.events.SignInteractingEvent;
import randomtp.whoktor.events.SignRemovingEvent;
import randomtp.whoktor.modules.Module;
import randomtp.whoktor.utils.PrivateInventory;

public class EventsModule extends Module {

	public EventsModule(RandomTP plugin) {
		super(plugin);
	}

	@Override
	public void load() {
		
		new JoinQuitEvent(this.plugin);
		new SignCreatingEvent(this.plugin);
		new SignInteractingEvent(this.plugin);
		new SignRemovingEvent(this.plugin);
		
		PrivateInventory.register(this.plugin);
		
	}

}
