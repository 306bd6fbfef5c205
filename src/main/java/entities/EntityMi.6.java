package entities;
import block.ModBlocks;
import block.TileEntityCore;
import com.mimedex.ModSounds;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob {

    public class ColonyOrder extends Goal {
		private final EntityMi tamable;
		private final double speedModifier;
		private final PathNavigation navigation;
		private int timeToRecalcPath;

		private Path path;
		private BlockPos position = null;
		
		/**
		 * Per-job progress counter kept on the goal across calls. Each case sets its own end
		 * threshold, and the counter is zeroed at checkout and on stuck resets.
		 */
		private int Quota = 0;
		/**
		 * Counts consecutive passes without movement. Any pass that moves, or whose path starts,
		 * resets it.
		 */
		private int stuck = 0;
		private int vari = 0;

		public void m_8037_() {
			// Runs on every call, ahead of the throttle. Under and around the mob, it replaces
			// blocks whose fluid state differs from the f_76191_ default, but only where the block
			// above matches that default.
			if(tamable.ObjectiveProgress == 8)	{
				BlockPos check = ((tamable.m_142538_().m_7495_()));
				if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
					tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
					check = (tamable.m_142538_().m_7495_().m_142127_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
					check = (tamable.m_142538_().m_7495_().m_142126_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
					check = (tamable.m_142538_().m_7495_().m_142128_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
					check = (tamable.m_142538_().m_7495_().m_142125_());
					if (tamable.f_19853_.m_6425_(check) != Fluids.f_76191_.m_76145_() && tamable.f_19853_.m_6425_(check.m_7494_()) == Fluids.f_76191_.m_76145_()) {
						tamable.f_19853_.m_7731_(check, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
					}
				}
			}
			// Everything below runs once per 20 calls. Branches that need a quicker follow-up
			// lower timeToRecalcPath to 1, 4 or 10.
			if (--this.timeToRecalcPath <= 0) {
				this.timeToRecalcPath = 20;
				EntityMi mi = tamable;
				Level level = tamable.f_19853_;
				Random rand = tamable.f_19796_;
				if(mi.ObjectiveTarget == null) {
					mi.ObjectiveTarget = mi.m_142538_();
				}
				
				BlockEntity blockEntity = level.m_7702_(mi.ObjectiveTarget);
				// A stale or missing core at ObjectiveTarget is replaced by a nearby one. With
				// none nearby, Objective is cleared and nothing else runs this pass.
				if(!(blockEntity instanceof TileEntityCore)) {
					TileEntityCore blockE = nearbyColonyBase();
					if(blockE == null) {
						mi.Objective = null;
						return;
					}
					mi.ObjectiveTarget = blockE.m_58899_();
					blockEntity = level.m_7702_(mi.ObjectiveTarget);
				}
				// Colony work only runs when the current target is neither a Player nor an
				// EntityMi. Otherwise only the MI branch at the end can act.
				if(!(mi.m_5448_() instanceof Player) && !(mi.m_5448_() instanceof EntityMi))	{
					TileEntityCore core = ((TileEntityCore)blockEntity);
					mi.canAttack = true;
					if(mi.ObjectiveProgress == 0 )	{
						this.position = tamable.ObjectiveTarget;
						
						// Cores above Tier 0 are approached 5 blocks above the core block.
						if(core.Tier > 0)		this.position = this.position.m_6630_(5);
						
						// A finished core, or a mob more than 7 blocks away horizontally (49 is 7
						// squared), wanders within 2 blocks of the core. Otherwise it calls
						// construction and moves 3 blocks in a random direction.
						if(core.Done || mi.m_20275_(this.position.m_123341_(), mi.m_142538_().m_123342_(), this.position.m_123343_()) >= 49D)	{
							// Supplies are handed over once and then zeroed, so a repeat visit
							// adds nothing.
							if(mi.bringSupplies > 0 && !core.isTubian()) {
								core.setCore(mi.bringSupplies, mi.PowerLevel);
								mi.bringSupplies = 0;
							}
							path = mi.m_21573_().m_26524_(this.position.m_123341_() + rand.nextInt(5) - 2D, this.position.m_123342_(), this.position.m_123343_() + rand.nextInt(5) - 2, 0);
							if(mi.m_21233_() > mi.m_21223_())		mi.m_5634_(1.0F);
							
							// With a 1-in-6 chance per pass, the home core becomes a random nearby
							// one.
							if(rand.nextInt(6) == 0) {
								TileEntityCore take = nearbyColonyRandom();
								if(take != null)    if(take.m_58899_() != null)	tamable.ObjectiveTarget = take.m_58899_();
							}
							if (!this.navigation.m_26536_(this.path, this.speedModifier))	{
								double disto = (mi.m_20275_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_()));
								// Counts as stuck when the X and Z velocity components sum to zero
								// more than 4 blocks from the goal (16 is 4 squared).
								if(mi.m_20184_().f_82479_ + mi.m_20184_().f_82481_ == 0D && disto > 16D)    {
									stuck++;
									// After 6 stuck passes the mob switches to the tunnelling job
									// (21), aimed at the point it could not reach.
									if(stuck > 5)	{
										mi.ObjectiveProgress = 21;
										Quota = 0;
										stuck = 0;
										mi.ObjectiveTarget2 = this.position;
										mi.CheckObjective = null;
										// Teleports home if within 15 blocks (225 is 15 squared),
										// or if the mob is not one of the three listed types.
										if(disto < 225D || (tamable.m_6095_() != ModEntities.MI.get() && tamable.m_6095_() != ModEntities.COMMANDO.get() && tamable.m_6095_() != ModEntities.TONK_TURRET.get()))	{
											mi.m_6021_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_());
										}
									}
								}
								else    {
									stuck = 0;
								}
							}
							else    {
								stuck = 0;
							}
						}else	{
							path = mi.m_21573_().m_7864_(tamable.m_142538_().m_5484_(Direction.m_122404_(rand), 3), 0);
							core.construction();
						}
						// Whichever branch ran, the path is started here at speed 0.8.
						this.navigation.m_26536_(this.path, 0.8D);
					}
					else	{
						BlockPos min = null;
						boolean chop;
						boolean Checkout = false;
						boolean Move = true;
						// Jobs aim at ObjectiveTarget2 unless a case sets position itself.
						this.position = tamable.ObjectiveTarget2;
						
					switch(mi.ObjectiveProgress) {
						case 1:  // Mine shaft
							if(mi.CheckObjective == null)	{
								Quota = 0;
								makeRoad();
								if(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 25D) {
									mi.CheckObjective = mi.ObjectiveTarget2;
								}
								break;
							}
							if(mi.CheckObjective2 == null)	{
								int iy = 0;
								for(iy = -1; iy < 4; iy++)	{
									// Bricks are placed for iy -1 and 0. For iy 1 to 3, only the
									// first block whose material passes m_76333_ is broken per
									// pass. If none is found, iy reaches 4 and the shaft descends.
									if(iy < 1)	level.m_7731_(mi.ObjectiveTarget2, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									else	{
										if(level.m_8055_(mi.ObjectiveTarget2.m_6630_(iy)).m_60767_().m_76333_())	{
											level.m_46961_(mi.ObjectiveTarget2.m_6630_(iy), false);
											if(iy == 1 && rand.nextInt(4) == 0)    level.m_7731_(mi.ObjectiveTarget2.m_6630_(iy), Blocks.f_50081_.m_49966_(), 3);
											break;
										}
									}
								}
								if(iy > 3) {
									this.timeToRecalcPath = 1;
									// Steps one block further from the core along the axis with
									// the larger offset, and one block down. A tie picks the Z
									// axis.
									boolean dirx = Math.abs(mi.ObjectiveTarget2.m_123341_() - mi.ObjectiveTarget.m_123341_()) > Math.abs(mi.ObjectiveTarget2.m_123343_() - mi.ObjectiveTarget.m_123343_());
									int posx = mi.ObjectiveTarget2.m_123341_() > mi.ObjectiveTarget.m_123341_() ? 1 : -1;
									int posz = mi.ObjectiveTarget2.m_123343_() > mi.ObjectiveTarget.m_123343_() ? 1 : -1;
									BlockPos transpose = mi.ObjectiveTarget2.m_142082_(posx, -1, 0);
									if(!dirx)	transpose = mi.ObjectiveTarget2.m_142082_(0, -1, posz);
									mi.ObjectiveTarget2 = transpose;
									
									Quota = 0;
									// The shaft bottom is the first step below Y 40. The three
									// blocks above it are cleared so the mob can stand there.
									if(mi.ObjectiveTarget2.m_123342_() < 40)	{
										mi.CheckObjective2 = mi.ObjectiveTarget2;
										for(iy = 1; iy < 4; iy++)	{
											if(level.m_8055_(mi.ObjectiveTarget2.m_6630_(iy)).m_60767_().m_76337_())    level.m_46961_(mi.ObjectiveTarget2.m_6630_(iy), false);
										}
										break;
									}
									// Fluid at the new step abandons this mine. It is removed from
									// core.mines, and Quota 12 skips the mining stage so the mob
									// walks straight back.
									if(!level.m_6425_(transpose).m_76178_())    {
										core.mines.remove(mi.CheckObjective);
										Quota = 12;
										mi.CheckObjective2 = mi.m_142538_();
									}
								}
								break;
							}
							// Mines 12 blocks in a random walk that starts 1 to 3 blocks above the
							// shaft bottom. The inner loop only ends once a block has actually
							// been broken.
							if(Quota < 12)	{
								min = mi.ObjectiveTarget2.m_6630_(1+rand.nextInt(3));
								chop = false;
								while(!chop)	{
									min = min.m_142082_(rand.nextInt(3) - 1, 0, rand.nextInt(3) - 1);
									if(!level.m_8055_(min).m_60713_(convertedBlock(ModBlocks.MISTRUM_BRICK.get())) && level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min))) {
										chop = true;
										Quota++;
										if (Quota == 12 && !tamable.isPatrolLeader())
											tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
										level.m_46961_(min, false);
										this.position = min;
									}
								}
								if(Quota == 12) mi.ObjectiveTarget2 = mi.CheckObjective2;
								break;
							}
							// The return trip goes in two legs, shaft bottom to shaft top and then
							// shaft top to core. Each leg is judged horizontally within 2 blocks
							// (4 is 2 squared).
							if (mi.m_20275_(mi.CheckObjective2.m_123341_(), mi.m_142538_().m_123342_(), mi.CheckObjective2.m_123343_()) < 4.0D) 	mi.ObjectiveTarget2 = mi.CheckObjective;
							if (mi.m_20275_(mi.CheckObjective.m_123341_(), mi.m_142538_().m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D) 	mi.ObjectiveTarget2 = mi.ObjectiveTarget;
							Checkout = true;
							break;
						case 2:  // Tree Farming
							if(Quota > 20)		{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							// Within 4 blocks horizontally, each pass scans 11×11×3 around the
							// target and handles only the first matching block. Setting dx and dz
							// to 99 ends the two outer loops after the inner break.
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								Quota++;
								for(int dx = -5; dx < 6; dx++)      {
									for(int dz = -5; dz < 6; dz++)      {
										for(int dy = -1; dy < 2; dy++)      {
											min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
											Block block = level.m_8055_(min).m_60734_();
											if(block.m_49966_().m_204336_(BlockTags.f_13106_) && !block.m_49966_().m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get()))) {
												if(!tamable.isPatrolLeader())	tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
												level.m_46961_(min, false);
												min = min.m_7494_();
												block = level.m_8055_(min).m_60734_();
												Quota = Quota + 2;
												// Clears the rest of the matching column above the
												// first broken block.
												while(block.m_49966_().m_204336_(BlockTags.f_13106_) && !block.m_49966_().m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get()))) {
													level.m_7731_(min, Blocks.f_50016_.m_49966_(), 3);
													min = min.m_7494_();
													block = level.m_8055_(min).m_60734_();
												}
												dx = 99;
												dz = 99;
												break;
											}
											if(block == Blocks.f_50685_) {
												// Resets the block to the default state of its own
												// type and counts 3.
												level.m_7731_(min, Blocks.f_50685_.m_49966_(), 3);
												Quota = Quota + 3;
												dx = 99;
												dz = 99;
												break;
											}
											if(block.m_49966_().m_204336_(BlockTags.f_13073_)) {
												level.m_7731_(min, block.m_49966_(), 3);
												Quota = Quota + 3;
												dx = 99;
												dz = 99;
												break;
											}
											if(block == Blocks.f_50036_) {
												level.m_46961_(min, false);
												Quota = Quota + 1;
												dx = 99;
												dz = 99;
												break;
											}
											if(block.m_49966_().m_204336_(BlockTags.f_144266_)) {
												level.m_46961_(min, false);
												Quota = Quota + 1;
												dx = 99;
												dz = 99;
												break;
											}
											if(block == Blocks.f_50130_) {
												min = min.m_7494_();
												block = level.m_8055_(min).m_60734_();
												while(block == Blocks.f_50130_) {
													level.m_46961_(min, false);
													min = min.m_7494_();
													block = level.m_8055_(min).m_60734_();
													Quota = Quota + 3;
												}
												dx = 99;
												dz = 99;
												break;
											}
											if(block == Blocks.f_50128_) {
												min = min.m_7494_();
												block = level.m_8055_(min).m_60734_();
												if(block == Blocks.f_50128_) {
													level.m_46961_(min, false);
													block = level.m_8055_(min).m_60734_();
													min = min.m_7494_();
													Quota = Quota + 3;
												}
												dx = 99;
												dz = 99;
												break;
											}
										}
									}
								}
								// The next spot is within ±10 blocks in X and Z, read from the
								// MOTION_BLOCKING_NO_LEAVES heightmap.
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_(rand.nextInt(21)-10, 3, rand.nextInt(21)-10));
							}
							break;
						case 3: // Mining
							// The job also ends early when isTargetThreat is true.
							if(Quota > 89 || mi.isTargetThreat())	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								mi.m_21573_().m_26573_();
								Checkout = true;
								// Standing on a MITREAN_LOG when the job ends removes it first and
								// waits 10 calls before moving.
								if(level.m_8055_(mi.m_142538_().m_7495_()).m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get())))	{
									Move = false;
									level.m_46961_(mi.m_142538_().m_7495_(), false);
									stuck = 0;
									this.timeToRecalcPath = 10;
									break;
								}
								mi.allowMove = true;
								mi.canAttack = true;
								break;
							}
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								// Quota 0, or fluid under the spot, picks a new spot within ±10
								// blocks. Quota then restarts at 1.
								if(Quota == 0 || !level.m_6425_(mi.ObjectiveTarget2.m_7495_()).m_76178_())		{
									mi.ObjectiveTarget2 = (level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_((rand.nextInt(21)-10), 3, (rand.nextInt(21)-10))));
									Quota = 1;
									break;
								}
								// Passes 1 to 28 hold the mob still every 4 calls. If m_20096_ is
								// false, a MITREAN_LOG is placed under it. Passes 29 to 89 only
								// count up while it stays put.
								if(Quota < 29)	{
									Move = false;
									mi.allowMove = false;
									if(!mi.isRanged())	mi.canAttack = false;
									mi.f_21343_.m_24901_();
									mi.m_21573_().m_26573_();
									this.timeToRecalcPath = 4;
									if(!mi.m_20096_())	level.m_7731_(mi.m_142538_().m_7495_(), convertedBlock(ModBlocks.MITREAN_LOG.get()).m_49966_(), 3);
									Quota++;
									stuck = 0;
									break;
								}
								Quota++;
								stuck = 0;
								Move = false;
							}
							break;
						case 4: // Roads
							if(Quota > 120)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 4.0D && mi.m_142538_().m_123342_() == mi.ObjectiveTarget2.m_123342_()) {
								// Each new leg adds 15, so the first arrival leaves Quota at
								// exactly 15. That is why "Quota > 15" below means a later leg.
								Quota = Quota + 15; // Direction
								// Leg length is 20 to 29 blocks, negated half the time.
								int gov = rand.nextInt(10) + 20;
								if(rand.nextBoolean()) gov = -1 * gov;
								boolean ren = rand.nextBoolean();
								// After the first leg, the axis follows the previous heading. A
								// heading of 0F or 180F gives an X-axis leg, and any other heading
								// gives a Z-axis leg.
								if(Quota > 15 && !(mi.ObjectiveDirection == 0F || mi.ObjectiveDirection == 180F))	ren = false;
								else if(Quota > 15)	ren = true;
								// Offset is +3 in Y before the heightmap lookup. When m_63946_ is
								// true, a Y offset of -5 to 4 is used instead.
								min = ren ? mi.ObjectiveTarget2.m_142082_(gov, 3, 0) : mi.ObjectiveTarget2.m_142082_(0, 3, gov);
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
								if(level.m_6042_().m_63946_())	mi.ObjectiveTarget2 = min.m_6630_(rand.nextInt(10) - 5);
								if(ren)   mi.ObjectiveDirection = (gov > 0 ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_());
								else       mi.ObjectiveDirection = (gov > 0 ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_());
								mi.CheckObjective = mi.m_142538_();
								this.position = mi.CheckObjective;
							}
							else if(Quota > 0)	{ // Pathway
								Quota++;
								if(mi.CheckObjective == null) mi.CheckObjective = this.position;
								if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D) {
									// Each 1-block step counts toward core.bridgeBlocks. The step
									// advances only once the mob is within 2 blocks of the last
									// step.
									core.bridgeBlocks++;
									mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
									// Fluid above the step lifts the step one block.
									if(!level.m_6425_(mi.CheckObjective.m_7494_()).m_76178_())   mi.CheckObjective = mi.CheckObjective.m_7494_();
									// Keeps the path's slope within reach of the goal height.
									// Example: 6 blocks above the goal with 4 blocks left
									// horizontally gives 4 < 7, so the step drops one block. The
									// next line does the same upward.
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.CheckObjective.m_123342_() - mi.ObjectiveTarget2.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7495_();
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.ObjectiveTarget2.m_123342_() - mi.CheckObjective.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7494_();
									min = mi.CheckObjective;
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())     {
										if(Quota > 20 && Quota < 30 && !tamable.isPatrolLeader())
											tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
										level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									}
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))		level.m_46961_(min, false);
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))	level.m_46961_(min.m_7494_(), false);
									// Above the 2-block walkway, a FallingBlock or fluid is capped
									// with brick.
									if(level.m_8055_(min.m_6630_(2)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(2)).m_76178_())	level.m_7731_(min.m_6630_(2), ModBlocks.MISTRUM_BRICK.get().m_49966_(), 3);
									if(rand.nextInt(5) == 0)    level.m_7731_(min, Blocks.f_50081_.m_49966_(), 3);
								}
								this.position = mi.CheckObjective;
								this.timeToRecalcPath = 20;
							}
							makeRoad();
							break;
						case 5: // Outposts and Renewables
							if(Quota > 11)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								Quota++;
								// A beacon with a sign above it is placed only when nearbyBeacons
								// finds none, and that adds 2 extra to Quota.
								if(!nearbyBeacons())	{
									Quota += 2;
									level.m_7731_(mi.ObjectiveTarget2, convertedBlock(ModBlocks.MI_BEACON.get()).m_49966_(), 3);
									level.m_7731_(mi.ObjectiveTarget2.m_7494_(), Blocks.f_50095_.m_49966_(), 3);
									// The cast assumes the block just placed yields a
									// SignBlockEntity.
									SignBlockEntity sign = (SignBlockEntity) level.m_7702_(mi.ObjectiveTarget2.m_7494_());
									if(sign != null)	{
										sign.m_59732_(0, new TranslatableComponent("========="));
										randomSign(sign);
										sign.m_59732_(3, new TranslatableComponent("========="));
									}
								}
								// The next outpost spot is 15 to 24 blocks along one axis and -20
								// to 20 along the other.
								min = rand.nextBoolean() ? mi.ObjectiveTarget2.m_142082_(15 + rand.nextInt(10), 3, -20 + rand.nextInt(41)) : mi.ObjectiveTarget2.m_142082_(-20 + rand.nextInt(41), 3, 15 + rand.nextInt(10));
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
							}
							// Places f_50081_ at the mob's feet when block light there is below 3,
							// the fluid state matches the default, and the block below passes
							// m_76337_.
							if(level.m_45517_(LightLayer.BLOCK, mi.m_142538_()) < 3 && level.m_6425_(mi.m_142538_()) == Fluids.f_76191_.m_76145_() && level.m_8055_(mi.m_142538_().m_7495_()).m_60767_().m_76337_())	{
								level.m_7731_(mi.m_142538_(), Blocks.f_50081_.m_49966_(), 3);
							}
							break;
						case 6: //Pathfinding - Moving between Colonies
							if(Quota > 60)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							Quota++;
							// This mirrors the first-phase approach. Tier above 0 raises the goal
							// by 5, and a 1-in-6 chance retargets both ObjectiveTarget and
							// ObjectiveTarget2 to a random nearby core.
							if(core.Tier > 0)		this.position = this.position.m_6630_(5);
							
							if (mi.m_20275_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_()) < 4.0D) 	m_8041_();
							if(mi.m_21233_() > mi.m_21223_())		mi.m_5634_(1.0F);
							
							if(rand.nextInt(6) == 0) {
								TileEntityCore take = nearbyColonyRandom();
								if(take != null) if(take.m_58899_() != null)	{
									tamable.ObjectiveTarget2 = take.m_58899_();
									tamable.ObjectiveTarget = take.m_58899_();
								}
							}
							break;
						case 7:  // Defense
							if(Quota > 60)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 9.0D) {
								Quota = Quota + 15; // Direction
								// Each leg picks the defense pattern. vari 0 lays barbs along the
								// line, and vari 1 places a mine on a 1-in-7 chance.
								vari = rand.nextInt(2);
								if(mi.isTame())		vari = 2;
								int gov = rand.nextInt(10) + 20;
								if(rand.nextBoolean()) gov = -1 * gov;
								boolean ren = rand.nextBoolean();
								min = ren ? mi.ObjectiveTarget2.m_142082_(gov, 3, 0) : mi.ObjectiveTarget2.m_142082_(0, 3, gov);
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
								if(ren)   mi.ObjectiveDirection = (gov > 0 ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_());
								else       mi.ObjectiveDirection = (gov > 0 ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_());
								mi.CheckObjective = mi.m_142538_();
								this.position = mi.CheckObjective;
							}
							else if(Quota > 0)	{ // Pathway
								if(vari == 0)	{
									Quota++;
									if(mi.CheckObjective == null) mi.CheckObjective = this.position;
									// Fluid under the current step throws it to a heightmap spot
									// within about ±20 blocks.
									if(!level.m_6425_(mi.CheckObjective.m_7495_()).m_76178_())    mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.m_142082_((rand.nextInt(42)-20), 3, (rand.nextInt(42)-20)));
									// Steps advance within 5 blocks (25 is 5 squared) and follow
									// the heightmap rather than a fixed height.
									if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 25D) {
										core.defenseBlocks++;
										mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
										mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
										min = mi.CheckObjective;
										
										// No barbs go where the material passes m_76333_, or on
										// top of existing mines or barbs.
										if(!level.m_8055_(min).m_60767_().m_76333_() && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_MINE.get())) && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_BARBS.get())))				level.m_7731_(min, convertedBlock(ModBlocks.METALLIUM_BARBS.get()).m_49966_(), 3);
									}
									this.position = mi.CheckObjective;
									this.timeToRecalcPath = 20;
								}
								else if(vari == 1)	{
									Quota++;
									if(mi.CheckObjective == null)		mi.CheckObjective = this.position;
									if(!level.m_6425_(mi.CheckObjective.m_7495_()).m_76178_())    mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.m_142082_((rand.nextInt(42)-20), 3, (rand.nextInt(42)-20)));
									if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 25D) {
										mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
										mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
										min = mi.CheckObjective;
										
										if(rand.nextInt(7) == 0 && !level.m_8055_(min).m_60767_().m_76333_() && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_MINE.get())) && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_BARBS.get())))	{
											core.defenseBlocks += 6;
											level.m_7731_(min, convertedBlock(ModBlocks.METALLIUM_MINE.get()).m_49966_(), 3);
										}
									}
									this.position = mi.CheckObjective;
									this.timeToRecalcPath = 20;
								}
								else if(vari == 1)	{
									Quota++;
									if(mi.CheckObjective == null)		mi.CheckObjective = this.position;
									if(!level.m_6425_(mi.CheckObjective.m_7495_()).m_76178_())    mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective.m_142082_((rand.nextInt(42)-20), 3, (rand.nextInt(42)-20)));
									if(mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 25D) {
										mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
										mi.CheckObjective = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.CheckObjective);
										min = mi.CheckObjective;
										
										if(!level.m_8055_(min).m_60767_().m_76333_() && !level.m_8055_(min.m_7495_()).m_60713_(convertedBlock(ModBlocks.METALLIUM_BARBS.get()))) 		{
											Quota++;
											core.defenseBlocks += 2;
											level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.METALLIUM_BARBS.get()).m_49966_(), 3);
										}
									}
									this.position = mi.CheckObjective;
									this.timeToRecalcPath = 20;
								}
							}
							break;
					    case 8: // Mini structures
							if(Quota > 40)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
					    	if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 100.0D) {
								// Each arrival adds 21, so the first arrival (0 to 21) only picks
								// a new spot. The second (21 to 42, over 40) builds the structure.
								Quota = Quota + 21;
								if(Quota > 40)	{
									core.miniStructures++;
									int dx = 0;
									int dy = 0;
									int dz = 0;
									switch(rand.nextInt(2)) {
										case 0:
											for(dy = -1; dy < 4; dy++)	{
												dx = -2;
												while(dx < 3)		{
													dz = -2;
													while(dz < 3)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														if(dy < 1)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx)+Math.abs(dz) > 2)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1)	{
															if(rand.nextBoolean())			level.m_7731_(min, Blocks.f_49996_.m_49966_(), 3);
															else if(rand.nextBoolean())     level.m_7731_(min, ModBlocks.MISTRUMORE.get().m_49966_(), 3);
															else if(rand.nextBoolean())     level.m_7731_(min, ModBlocks.METALLIUMORE.get().m_49966_(), 3);
															else                            level.m_7731_(min, Blocks.f_49995_.m_49966_(), 3);
														}
														dz++;
													}
													dx++;
												}
											}
											break;
										case 1:
											for(dy = -1; dy < 4; dy++)	{
												dx = -2;
												while(dx < 3)		{
													dz = -2;
													while(dz < 3)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														if(dy < 1)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx)+Math.abs(dz) > 2)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
														}
														else if(Math.abs(dx) < 2 && Math.abs(dz) < 2 && dy == 1 && rand.nextInt(3) == 0)	{
															level.m_7731_(min, ModBlocks.MI_SUPPLIES.get().m_49966_(), 3);
														}
														dz++;
													}
													dx++;
												}
											}
											break;
										default:
											break;
									}
								}
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_(rand.nextInt(42)-20, 3, rand.nextInt(42)-20));
							}
							break;
						case 9: // Tubes
							if(Quota == 0)	{
								Quota++;
								// Tubes run a fixed 80 blocks along one axis. When m_63946_ is
								// true, the end height is offset by -15 to 9 instead of using the
								// heightmap.
								int gov = 80;
								if(rand.nextBoolean()) gov = -1 * gov;
								boolean ren = rand.nextBoolean();
								min = ren ? mi.ObjectiveTarget2.m_142082_(gov, 3, 0) : mi.ObjectiveTarget2.m_142082_(0, 3, gov);
								if(level.m_6042_().m_63946_())	mi.ObjectiveTarget2 = min.m_6630_(rand.nextInt(25) - 15);
								else mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, min);
								if(ren)   mi.ObjectiveDirection = (gov > 0 ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_());
								else       mi.ObjectiveDirection = (gov > 0 ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_());
								mi.CheckObjective = mi.m_142538_();
								this.position = mi.CheckObjective;
							}
							else if(Quota > 82 || (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 4.0D && mi.m_142538_().m_123342_() == mi.ObjectiveTarget2.m_123342_()))	{ //Drop Tubes
								// Ends farther than 50 blocks from the core (2500 is 50 squared)
								// are recorded as outpost candidates.
								if(!Checkout && mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_()) > 2500) core.outpost_candidates.add(mi.ObjectiveTarget2);
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
							}
							else if(Quota > 0)	{ // Pathway
								Quota++;
								if(mi.CheckObjective == null) mi.CheckObjective = this.position;
								if (mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D) {
									// A tube step clears a 3-wide, 4-high bore: the centre and
									// both sides at heading ±90.
									mi.m_5634_(1.0F);
									core.bridgeBlocks++;
									mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
									if(!level.m_6425_(mi.CheckObjective.m_7494_()).m_76178_())   mi.CheckObjective = mi.CheckObjective.m_7494_();
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.CheckObjective.m_123342_() - mi.ObjectiveTarget2.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7495_();
									if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.ObjectiveTarget2.m_123342_() - mi.CheckObjective.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7494_();
									min = mi.CheckObjective;
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())     {
										level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									}
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min))) {
										if(Quota > 20 && Quota < 30 && !tamable.isPatrolLeader())    tamable.setCosmeticSlot(EquipmentSlot.HEAD, new ItemStack(level.m_8055_(min).m_60734_()));
										level.m_46961_(min, false);
									}
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))	level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(2))))	level.m_46961_(min.m_6630_(2), false);
									if(level.m_8055_(min.m_6630_(3)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(3))))	level.m_46961_(min.m_6630_(3), false);
									if(level.m_8055_(min.m_6630_(4)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(3)).m_76178_())	level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(rand.nextInt(5) == 0)    level.m_7731_(min, Blocks.f_50081_.m_49966_(), 3);
									
									min = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection - 90F));
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))     level.m_46961_(min, false);
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))   level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(2))))      level.m_46961_(min.m_6630_(2), false);
									if(level.m_8055_(min.m_6630_(3)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(3))))      level.m_46961_(min.m_6630_(3), false);
									if(level.m_8055_(min.m_6630_(4)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())					level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									
									min = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection + 90F));
									if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))     level.m_46961_(min, false);
									if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))     level.m_46961_(min.m_7494_(), false);
									if(level.m_8055_(min.m_6630_(2)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(2))))      level.m_46961_(min.m_6630_(2), false);
									if(level.m_8055_(min.m_6630_(3)).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_6630_(3))))      level.m_46961_(min.m_6630_(3), false);
									if(level.m_8055_(min.m_6630_(4)).m_60734_() instanceof FallingBlock || !level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									
									if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())					level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
									
									// Wall blocks two to each side wherever fluid would flow in
									min = mi.CheckObjective.m_5484_(Direction.m_122364_(mi.ObjectiveDirection - 90F), 2);
									if(!level.m_6425_(min.m_7494_()).m_76178_())		level.m_7731_(min.m_7494_(), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(2)).m_76178_())		level.m_7731_(min.m_6630_(2), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(3)).m_76178_())		level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(4), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									
									min = mi.CheckObjective.m_5484_(Direction.m_122364_(mi.ObjectiveDirection + 90F), 2);
									if(!level.m_6425_(min.m_7494_()).m_76178_())		level.m_7731_(min.m_7494_(), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(2)).m_76178_())		level.m_7731_(min.m_6630_(2), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(3)).m_76178_())		level.m_7731_(min.m_6630_(3), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
									if(!level.m_6425_(min.m_6630_(4)).m_76178_())			level.m_7731_(min.m_6630_(4), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
								}
								this.position = mi.CheckObjective;
								this.timeToRecalcPath = 20;
							}
							
							makeRoad();
							break;
						case 10: // Outposts
							if(Quota > 0)		{
								Checkout = true;
								break;
							}
							// Within 7 blocks horizontally, an outpost core is placed once and
							// moved from outpost_candidates to outposts. From then on, core refers
							// to the outpost, not the home core.
							if(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 49D)	{
								if(!level.m_8055_(mi.ObjectiveTarget2).m_60713_(ModBlocks.MI_CORE.get()))     {
									level.m_7731_(mi.ObjectiveTarget2, ModBlocks.MI_CORE.get().m_49966_(), 3);
									core.outposts.add(mi.ObjectiveTarget2);
									core.outpost_candidates.remove(mi.ObjectiveTarget2);
									// The cast assumes the placed MI_CORE block yields a
									// TileEntityCore.
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
									core.Type = 1;
									if(level.m_45527_(mi.ObjectiveTarget2.m_6630_(5)))     core.Type = 3;
									// Tier is 1 to 4.
									core.Tier = 1 + rand.nextInt(4);
								}
								else	{
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
								}
								
								// A finished outpost ends the job on the next pass via Quota 1.
								if(core.Done)	{
									Quota = 1;
									break;
								}
								// Farther than 7 blocks, the goal is jittered by ±2. Closer in,
								// construction runs and the mob moves 3 blocks in a random
								// direction.
								if(mi.m_20275_(this.position.m_123341_(), mi.m_142538_().m_123342_(), this.position.m_123343_()) >= 49D)	{
									this.position = new BlockPos((double)this.position.m_123341_() + rand.nextInt(5) - 2D, this.position.m_123342_(), (double)this.position.m_123343_() + rand.nextInt(5) - 2);
									break;
								}
								
								this.position = (tamable.m_142538_().m_5484_(Direction.m_122404_(rand), 3));
								core.construction();
							}
							break;
						case 20: // Retreating
							mi.ObjectiveTarget2 = mi.ObjectiveTarget;
							// While m_46461_ is false the mob holds still, moving again only
							// within 2 blocks of the core.
							if(level.m_46461_())
								Checkout = true;
							else    {
								Move = false;
								if(mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_()) < 4.0D)    Move = true;
								if(rand.nextInt(6) == 0)    mi.f_21343_.m_24901_();
							}
							break;
						case 21: // Pathfinding - Stuck Mi
							if(Quota > 9)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							// Reaching the goal's exact Y within 2 blocks sets Quota 10, which
							// ends the job next pass.
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.ObjectiveTarget2.m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 4.0D && mi.m_142538_().m_123342_() == mi.ObjectiveTarget2.m_123342_()) {
								Quota = 10;
								break;
							}
							
							// The tunnel heading is fixed once, along the axis with the larger
							// remaining offset.
							if(mi.CheckObjective == null) {
								mi.CheckObjective = mi.m_142538_();
								boolean xr = mi.m_142538_().m_123341_() < mi.ObjectiveTarget2.m_123341_();
								boolean zr = mi.m_142538_().m_123343_() < mi.ObjectiveTarget2.m_123343_();
								boolean dirx = (Math.abs(mi.m_142538_().m_123341_() - mi.ObjectiveTarget2.m_123341_()) > Math.abs(mi.m_142538_().m_123343_() - mi.ObjectiveTarget2.m_123343_()));
								if(dirx) 	mi.ObjectiveDirection = xr ? Direction.EAST.m_122435_() : Direction.WEST.m_122435_();
								else      	mi.ObjectiveDirection = zr ? Direction.SOUTH.m_122435_() : Direction.NORTH.m_122435_();
								
							}
							if (mi.m_20275_(mi.CheckObjective.m_123341_(), mi.CheckObjective.m_123342_(), mi.CheckObjective.m_123343_()) < 4.0D)
							{
								
								mi.CheckObjective = mi.CheckObjective.m_142300_(Direction.m_122364_(mi.ObjectiveDirection));
								if(!level.m_6425_(mi.CheckObjective.m_7494_()).m_76178_())   mi.CheckObjective = mi.CheckObjective.m_7494_();
								if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.CheckObjective.m_123342_() - mi.ObjectiveTarget2.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7495_();
								if(Math.sqrt(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.CheckObjective.m_123342_(), mi.ObjectiveTarget2.m_123343_())) < (mi.ObjectiveTarget2.m_123342_() - mi.CheckObjective.m_123342_()) + 1D)	mi.CheckObjective = mi.CheckObjective.m_7494_();
								min = mi.CheckObjective;
								
								if(!level.m_8055_(min.m_7495_()).m_60767_().m_76333_())     {
									level.m_7731_(min.m_7495_(), convertedBlock(ModBlocks.MITREAN_TILES.get()).m_49966_(), 3);
								}
								// Only steps where nothing was mined count toward Quota, so a long
								// run of open ground ends the job.
								if(level.m_8055_(min).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min)))		level.m_46961_(min, false);
								else	{
									Quota++;
								}
								if(level.m_8055_(min.m_7494_()).m_60767_().m_76333_() && tamable.canBeMined(level.m_8055_(min.m_7494_())))	level.m_46961_(min.m_7494_(), false);
								if(level.m_8055_(min.m_6630_(2)).m_60734_() instanceof FallingBlock)	level.m_7731_(min.m_6630_(2), convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
							}
							// Passing the goal along the heading sets Quota to 5, leaving five
							// more counted steps before the job ends.
							boolean flag = mi.ObjectiveDirection == Direction.EAST.m_122435_();
							if(flag && mi.CheckObjective.m_123341_() > mi.ObjectiveTarget2.m_123341_()) Quota = 5;
							flag = mi.ObjectiveDirection == Direction.WEST.m_122435_();
							if(flag && mi.CheckObjective.m_123341_() < mi.ObjectiveTarget2.m_123341_()) Quota = 5;
							flag = mi.ObjectiveDirection == Direction.SOUTH.m_122435_();
							if(flag && mi.CheckObjective.m_123343_() > mi.ObjectiveTarget2.m_123343_()) Quota = 5;
							flag = mi.ObjectiveDirection == Direction.NORTH.m_122435_();
							if(flag && mi.CheckObjective.m_123343_() < mi.ObjectiveTarget2.m_123343_()) Quota = 5;
							
							this.position = mi.CheckObjective;
							this.timeToRecalcPath = 20;
							break;
						case 22:  // Damage Control
							if(Quota > 40)	{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							if (mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 16.0D) {
								Quota = Quota + 21;
								if(Quota > 40)	{
									// This break also skips choosing a new spot. Quota is already
									// over 40, so the next pass checks out without building.
									if(core.defenseTurrets >= core.turretMax)		break;
									core.defenseTurrets++;
									int dx = 0;
									int dy = 0;
									int dz = 0;
									// One of three turret builds, all topped by a TONK_TURRET
									// spawned on the seventh block of the column.
									switch(rand.nextInt(3)) {
										case 2:
											dy = 0;
											while(dy < 3)		{
												dx = -2;
												while(dx < 3)		{
													dz = -2;
													while(dz < 3)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														if(dy == 0)	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_CHISELED.get()).m_49966_(), 3);
														}
														else if((Math.abs(dx) > 1 || Math.abs(dz) > 1) && (Math.abs(dx)+Math.abs(dz) > 2 || dy > 1))	{
															level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_BRICK.get()).m_49966_(), 3);
														}
														dz++;
													}
													dx++;
												}
												dy++;
											}
											// Turret pillar in the middle of the platform
											dx = 0;
											dz = 0;
											dy = 0;
											while(dy < 7)		{
												min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
												level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
												if(dy == 6)	{
													mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", level, min.m_7494_(), false);
												}
												dy++;
											}
											break;
										case 1:
											dy = 0;
											while(dy < 7)		{
												dx = 0;
												while(dx < 1)		{
													dz = 0;
													while(dz < 1)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														level.m_7731_(min, convertedBlock(ModBlocks.MITREAN_LOG.get()).m_49966_(), 3);
														if(dy == 6)	{
															for(dx = -1; dx < 2; dx++)      {
																for(dz = -1; dz < 2; dz++)      level.m_7731_(min, convertedBlock(ModBlocks.MITREAN_GLASS.get()).m_49966_(), 3);
															}
															mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", level, min.m_7494_(), false);
														}
														dz++;
													}
													dx++;
												}
												dy++;
											}
											break;
										case 0:
											dy = 0;
											while(dy < 7)		{
												dx = 0;
												while(dx < 1)		{
													dz = 0;
													while(dz < 1)		{
														min = mi.ObjectiveTarget2.m_142082_(dx, dy, dz);
														level.m_7731_(min, convertedBlock(ModBlocks.MISTRUM_PILLAR.get()).m_49966_(), 3);
														if(dy == 6)	{
															mi.spawnMiTarget(ModEntities.TONK_TURRET.get(), null, "", level, min.m_7494_(), false);
														}
														dz++;
													}
													dx++;
												}
												dy++;
											}
											break;
										default:
											break;
									}
									
								}
								mi.ObjectiveTarget2 = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, mi.ObjectiveTarget2.m_142082_(rand.nextInt(42)-20, 3, rand.nextInt(42)-20));
							}
							break;
						case 23:  // Build Starbase
							if(Quota > 0)		{
								mi.ObjectiveTarget2 = mi.ObjectiveTarget;
								Checkout = true;
								break;
							}
							if(mi.m_20275_(mi.ObjectiveTarget2.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget2.m_123343_()) < 49D)	{
								if(!level.m_8055_(mi.ObjectiveTarget2).m_60713_(ModBlocks.MI_CORE.get()))     {
									level.m_7731_(mi.ObjectiveTarget2, ModBlocks.MI_CORE.get().m_49966_(), 3);
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
									// A starbase core is Type 20, with DocksDone already true and
									// Tier 1 to 4.
									core.Type = 20;
									core.DocksDone = true;
									core.Tier = 1 + rand.nextInt(4);
								}
								else	{
									core = (TileEntityCore) level.m_7702_(mi.ObjectiveTarget2);
								}
								
								if(core.Done)	{
									Quota = 1;
									break;
								}
								if(mi.m_20275_(this.position.m_123341_(), mi.m_142538_().m_123342_(), this.position.m_123343_()) >= 49D)	{
									this.position = new BlockPos((double)this.position.m_123341_() + rand.nextInt(5) - 2D, this.position.m_123342_(), (double)this.position.m_123343_() + rand.nextInt(5) - 2);
									break;
								}
								
								this.position = (tamable.m_142538_().m_5484_(Direction.m_122404_(rand), 3));
								core.construction();
								
							}
							break;
						default:
							break;
					}
					// Every job ends here, and only within 8 blocks of ObjectiveTarget (64 is 8
					// squared). The mob's own Y stands in for the target's, so this is a
					// horizontal check. Until then Checkout does not stop movement, so the mob
					// keeps walking toward ObjectiveTarget2, which the job has already pointed
					// home.
					if(Checkout && mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget.m_123343_()) < 64D)      {
						mi.ObjectiveProgress = 0;
						mi.ObjectiveTarget2 = null;
						mi.CheckObjective = null;
						mi.CheckObjective2 = null;
						// Each completed job adds 5 to the home core's Resources and resets all
						// job targets.
						core.Resources += 5;
						Quota = 0;
					}
					else if(Move)	{
						
						this.path = mi.m_21573_().m_26524_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_(), 0);
						if(!this.navigation.m_26536_(this.path, this.speedModifier))	{
							if(mi.ObjectiveProgress > -1)	{
								if(mi.m_20184_().f_82479_ + mi.m_20184_().f_82481_ == 0D && mi.m_20275_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_()) > 16D)    {
									stuck++;
									// After 5 stuck passes the goal is replaced by a point up to
									// 10 blocks out horizontally and 20 vertically, offset from
									// position toward the mob.
									if(stuck > 4)	{
										Vec3 Diffo = new Vec3(mi.m_142538_().m_123341_() - this.position.m_123341_(), mi.m_142538_().m_123342_() - this.position.m_123342_(), mi.m_142538_().m_123343_() - this.position.m_123343_()).m_82541_().m_82542_(10D, 20D, 10D);
										this.path = mi.m_21573_().m_26524_(this.position.m_123341_() + Diffo.f_82479_, this.position.m_123342_() + Diffo.f_82480_, this.position.m_123343_() + Diffo.f_82481_, 0);
										this.navigation.m_26536_(this.path, this.speedModifier);
									}
									// After 10 stuck passes, MI and COMMANDO switch to tunnelling
									// unless they are already in it. Any other mob teleports home
									// and drops the job.
									if(stuck > 9)	{
										if (mi.f_19853_.m_8055_(mi.m_142538_().m_7495_()).m_60713_(convertedBlock(ModBlocks.MITREAN_LOG.get()))) {
											// A mob stuck on MITREAN_LOG is switched to the mining
											// job with Quota 90. The next pass then goes straight
											// into that job's exit branch, which breaks the log it
											// stands on.
											mi.ObjectiveProgress = 3;
											Quota = 90;
											stuck = 0;
										}
										else	{
											Quota = 0;
											stuck = 0;
											mi.ObjectiveTarget2 = this.position;
											mi.CheckObjective = null;
											if(mi.ObjectiveProgress != 21 && (tamable.m_6095_() == ModEntities.MI.get() || tamable.m_6095_() == ModEntities.COMMANDO.get()))	mi.ObjectiveProgress = 21;
											else	{
												mi.ObjectiveProgress = 0;
												mi.m_6021_(mi.ObjectiveTarget.m_123341_(), mi.ObjectiveTarget.m_123342_(), mi.ObjectiveTarget.m_123343_());
											}
										}
									}
								}
								else    {
									stuck = 0;
								}
							}
						}
						else    {
							stuck = 0;
						}
					}
					else	{
						this.navigation.m_26573_();
					}
				   }
				}
				else	if(mi.m_6095_() == ModEntities.MI.get() && "".equals(mi.Weapon))	{
					this.position = mi.ObjectiveTarget;
					if (mi.m_20275_(mi.ObjectiveTarget.m_123341_(), mi.m_142538_().m_123342_(), mi.ObjectiveTarget.m_123343_()) < 64.0D) {
						mi.canAttack = true;
						mi.ObjectiveProgress = 0;
						mi.ObjectiveTarget2 = null;
						mi.CheckObjective = null;
						mi.CheckObjective2 = null;
						mi.m_6710_(null);
						Quota = 0;
					}
					else if(Quota > 0 && mi.canAttack)	{
						mi.canAttack = false;
						tamable.m_5496_(ModSounds.MI_WARNING.get(), 3F, 1.0F / (tamable.m_21187_().nextFloat() * 0.4F + 0.8F));
						mi.canAttack = false;
					}
					else if(Quota > 0)	{
						this.path = mi.m_21573_().m_26524_(this.position.m_123341_(), this.position.m_123342_(), this.position.m_123343_(), 0);
						this.navigation.m_26536_(this.path, 1.5D);
					}
				}
			}
		}
	}
    
}
