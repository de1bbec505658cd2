// Stand-in MongoDB server: mongo-java-server in memory, an arbiter to skip sign-in.
package stubs;

import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;

import io.netty.channel.Channel;

/**
 * Extends the in-memory backend and changes only the ismaster reply, so every other command passes
 * through unchanged.
 */
public class MongoStub extends MemoryBackend {
    @Override
    public Document handleCommand(Channel channel, String database, String command, Document query) {
        Document reply = super.handleCommand(channel, database, command, query);
        // The match is case-sensitive, so only the all-lower-case command name gets the altered
        // reply.
        if (command.equals("ismaster")) {
            // The reply now reports a non-primary member of replica set "stub", on top of the
            // backend's own fields.
            reply.append("ismaster", false).append("setName", "stub").append("arbiterOnly", true);
        }
        return reply;
    }
}
