// Stand-in for the maker's library.
package net.miderix.smart.platform.server.service;

import lombok.Data;

@Data
public class SearchParams {

    private int page = 1;

    private int rows = 20;
}
