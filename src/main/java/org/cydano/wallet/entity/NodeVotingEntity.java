package org.cydano.wallet.entity;

/**
 * A row of the node voting list.
 */
public class NodeVotingEntity {
}
