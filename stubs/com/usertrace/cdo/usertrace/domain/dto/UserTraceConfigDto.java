// Stand-in for the user-trace library's config DTO (com.usertrace.cdo.usertrace), which no
// registry serves: the type that UserTraceConfigClient.fetchConfig returns.
package com.usertrace.cdo.usertrace.domain.dto;

public class UserTraceConfigDto {
}
