/*
 * Counts check and start calls and keeps every command, even a refused one, because execute
 * records it before throwing SecurityException; a five-word settings put naming another table
 * throws IllegalArgumentException.
 */
package standin;

import android.content.ContentResolver;
import android.os.Binder;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import app.service.ShellService;

/**
 * Stand-in for the privileged shell service, which on a phone is a separate app that runs
 * commands with shell rights. It grants when asked to start, as the person would; until then it
 * runs no command. It records every command and carries out "settings put TABLE NAME VALUE" by
 * writing that setting; any other command, "reboot" among them, is only recorded.
 */
public final class ShellServiceStandIn extends Binder implements ShellService {
    public final ContentResolver resolver;
    public final List<String> commands = new ArrayList<>();
    public boolean granted;
    public int checks;
    public int startRequests;

    public ShellServiceStandIn(final ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public boolean check() {
        checks++;
        return granted;
    }

    @Override
    public void start() {
        startRequests++;
        granted = true;
    }

    @Override
    public void execute(final String command) {
        commands.add(command);
        if (!granted) throw new SecurityException("shell service: not granted");
        final var words = command.split(" ");
        if (words.length != 5 || !words[0].equals("settings") || !words[1].equals("put")) return;
        switch (words[2]) {
            case "global":
                Settings.Global.putString(resolver, words[3], words[4]);
                break;
            case "secure":
                Settings.Secure.putString(resolver, words[3], words[4]);
                break;
            case "system":
                Settings.System.putString(resolver, words[3], words[4]);
                break;
            default:
                throw new IllegalArgumentException("settings: unknown table " + words[2]);
        }
    }
}
