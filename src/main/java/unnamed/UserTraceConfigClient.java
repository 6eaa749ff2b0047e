/*
 * Contract for fetching user-trace configuration from a root address and for downloading resources
 * by relative path, either in memory or into a local file.
 */
package unnamed;

import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

import java.io.File;
import java.io.IOException;

public interface UserTraceConfigClient {
    UserTraceConfigDto fetchConfig(String wwwRoot) throws IOException;
    TraceResponse fetchResource(String relative) throws IOException;
    TraceResponse fetchResourceTo(String relative, File localFile) throws IOException;
}
