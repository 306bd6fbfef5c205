/*
 * Runs an altar encounter on the server. While the altar is idle its light blinks; once activated
 * it runs a timed sequence of an attack wave and then a messenger spawn. serverTick advances
 * Progress through stages and reuses the summoning and maxSummon counters from one stage to the
 * next. Activate starts the sequence; on Floor 0 it skips the wave and instead spawns an
 * expedition near a core block found among the stored room positions. Wave and expedition sizes
 * come from a point budget, scaled by world difficulty, Floor and the number of nearby players,
 * that is spent on randomly weighted Mi types.
 */
package block;

import com.mimedex.MiCon;
import com.mimedex.ModSounds;

import entities.EntityLegacian;
import entities.EntityMi;
import entities.EntityRelicoid;
import entities.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TileEntityForgottenAltar extends BlockEntity
{
	/**
	 * Floor scales the encounter: 4 - Floor adds Legacians and difficulty to a wave and sets the
	 * messenger's giveItem, and Floor 0 switches Activate to the expedition path.
	 */
	public int Floor = 4;
	public int Number = 1;
	/**
	 * Idle blink counter; it is not saved, so after a reload it restarts at 200, and summoning and
	 * maxSummon also restart at their initial values.
	 */
	private int respawn = 200;
	/**
	 * Encounter stage: 0 idle, 1 countdown to the wave, 2 wave running, 3 countdown to the
	 * messenger, 4 finished.
	 */
	private int Progress = 0;
	/**
	 * Ticks left in the current stage; it is tested with a post-decrement, so a value of 60 fires
	 * on the 61st tick.
	 */
	private int summoning = 60;
	private int maxSummon = 0;
	/**
	 * Room positions; spawnExpedition looks among them for a core block and drops any that are
	 * more than 40 blocks above the altar.
	 */
	public List <BlockPos> romos = new ArrayList<>();
	public BlockPos entros = null;
	
	public TileEntityForgottenAltar(BlockPos pPos, BlockState pState)
    {
        super(ModTileEntities.FORGOTTEN_ALTAR.get(), pPos, pState);
    }
	
	/**
	 * Writes Floor, Number, Progress and every room as a list, and writes Entrance only when it is
	 * set.
	 */
	@Override
    public void m_183515_(CompoundTag compound)
	{
		super.m_183515_(compound);
		compound.m_128405_("Floor", Floor);
		compound.m_128405_("Number", Number);
		compound.m_128405_("Progress", Progress);
		
		ListTag listnbt = new ListTag();
		for (BlockPos i : romos)
		{
			listnbt.add(NbtUtils.m_129224_(i));
		}
		compound.m_128365_("Rooms", listnbt);
		if (entros != null) compound.m_128365_("Entrance", NbtUtils.m_129224_(entros));
	}
	
   	public ClientboundBlockEntityDataPacket getUpdatePacket()
     {
     	  return ClientboundBlockEntityDataPacket.m_195640_(this);
     }

     public CompoundTag m_5995_()
     {
     	  return this.m_187482_();
     }
    
    /**
     * Reads the same keys back; rooms are appended to romos, and a missing Rooms or Entrance key
     * leaves that field as it was.
     */
    @Override
    public void m_142466_(CompoundTag nbt)
    {
    	Floor = nbt.m_128451_("Floor");
    	Number = nbt.m_128451_("Number");
    	Progress = nbt.m_128451_("Progress");
    	
    	ListTag listnbt = (ListTag)nbt.m_128423_("Rooms");
   		if (listnbt != null)
   		{
   			for(int i = 0; i < listnbt.size(); i++)
   	        {
   				romos.add(NbtUtils.m_129239_((CompoundTag)listnbt.m_128728_(i)));
   	        }
   		}
   		if (nbt.m_128441_("Entrance"))
   		{
   			entros = NbtUtils.m_129239_(nbt.m_128469_("Entrance"));
   		}
        super.m_142466_(nbt);
    }
    
    /**
     * Two independent parts run on each tick: the LIT blink chain, then the Progress stage
     * machine.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityForgottenAltar tile)
    {
    	tile.respawn--;
    	// While ACT is set, LIT stays on; while any Relicoid is in the 128/8 box, LIT stays off.
    	// Both of these branches pin respawn at 100. Otherwise respawn counts down, turning LIT
    	// off at 60 and back on at 0, where it resets to 100. From a reset, the light is on for 40
    	// ticks and off for 60. Each state write uses flag 3, which updates neighbours and
    	// notifies clients.
    	if (tile.f_58857_.m_8055_(tile.m_58899_()).m_61143_(BlockForgotten_Altar.ACT))
	   	 {
    		tile.respawn = 100;
	   		tile.f_58857_.m_7731_(tile.m_58899_(), tile.f_58857_.m_8055_(tile.m_58899_()).m_61124_(BlockForgotten_Altar.LIT, Boolean.valueOf(true)), 3);
	   	 }
    	else if (tile.nearbyRelicoid().size() > 0)
  	   	 {
    		tile.respawn = 100;
  	   		tile.f_58857_.m_7731_(tile.m_58899_(), tile.f_58857_.m_8055_(tile.m_58899_()).m_61124_(BlockForgotten_Altar.LIT, Boolean.valueOf(false)), 3);
  	   	 }
	   	else if (tile.respawn == 60)
	   	{
	   		tile.f_58857_.m_7731_(tile.m_58899_(), tile.f_58857_.m_8055_(tile.m_58899_()).m_61124_(BlockForgotten_Altar.LIT, Boolean.valueOf(false)), 3);
	   	}
	   	 else if (tile.respawn < 1)
	   	 {
	   		 tile.respawn = 100;
	   		 tile.f_58857_.m_7731_(tile.m_58899_(), tile.f_58857_.m_8055_(tile.m_58899_()).m_61124_(BlockForgotten_Altar.LIT, Boolean.valueOf(true)), 3);
	   	 }
    	
    	// Stage 1 ends when summoning runs out, which takes 61 ticks from the initial 60; it then
    	// spawns the wave and arms stage 2 with a 40-tick period.
    	if (tile.Progress == 1)
    	{
    		if (tile.summoning-- < 1)
    		{
    			tile.spawnWave();
    			tile.Progress = 2;
    			tile.summoning = 40;
        		tile.maxSummon = 0;
    		}
    	}
    	else if (tile.Progress == 2)
    	{
    		if (tile.summoning-- < 1)
    		{
    			tile.summoning = 40;
    			tile.maxSummon++;
    			// A check happens every 41 ticks. The stage ends after the 61st check, about 2501
    			// ticks, or earlier once a player is within 6 blocks and no untamed, living Mi
    			// remain in the 32/12 box.
    			if (tile.maxSummon > 60 || (tile.playerHere() && tile.nearbyMi().isEmpty()))
        		{
        			tile.summoning = 40;
        			tile.Progress = 3;
        		}
    		}
    	}
    	else if (tile.Progress == 3)
    	{
    		if (tile.summoning-- < 1)
			{
				// Progress moves to 4 before the messenger spawns, and stage 4 has no branch, so
				// the messenger is summoned once.
				tile.Progress = 4;
				tile.summonMessenger();
			}
    	}
    }
    
    /**
     * Setting ACT makes serverTick keep LIT on from then on. Players and tame Mi in the 64/32 box
     * receive the effect, and stage 1 begins.
     */
    protected void Activate(Player player)
    {
    	 f_58857_.m_7731_(m_58899_(), f_58857_.m_8055_(m_58899_()).m_61124_(BlockForgotten_Altar.ACT, Boolean.valueOf(true)), 3);
    	 for (LivingEntity entity : nearbyPlayersAndFriendlies())
    	 {
    		 // Effect lasts 360 ticks and reaches players and tame Mi in range.
    		 entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 360, 0, true, false));
    	 }
		 int x = f_58858_.m_123341_();
	     int y = f_58858_.m_123342_();
	     int z = f_58858_.m_123343_();
    	 Progress = 1;
    	 // Floor 0 jumps straight to stage 3, so after the expedition only the messenger countdown
    	 // remains; other floors play the threat music at volume 4 and wait for the wave.
    	 if (Floor == 0)
    	 {
    		 Progress = 3;
    		 spawnExpedition();
    	 }
    	 else f_58857_.m_6263_(null, x, y, z, ModSounds.MUSIC_THREAT.get(), SoundSource.BLOCKS, 4.0F, 1.0F);
    }
    
   
    private void summonMessenger() //Spawns the messenger Legacian above the altar.
    {
    	EntityLegacian legacian = ModEntities.LEGACIAN.get().m_20615_(f_58857_);
    	int x = f_58858_.m_123341_();
	    int y = f_58858_.m_123342_();
	    int z = f_58858_.m_123343_();
	    f_58857_.m_6263_(null, x, y, z, ModSounds.MUSIC_ENCOUNTER.get(), SoundSource.BLOCKS, 4.0F, 1.0F);
        
        legacian.m_7678_((double)((double)f_58858_.m_123341_() + 0.5D), (double)((double)f_58858_.m_123342_() + 1D), (double)((double)f_58858_.m_123343_() + 0.5D), 0.0F, 0.0F);
    	legacian.mission = 2;
    	// Floor 1 gives 3, and Floor 4 gives 0.
    	legacian.giveItem = 4 - Floor;
	    f_58857_.m_7967_(legacian);
	    legacian.m_21373_();
    }
    
    private List<EntityRelicoid> nearbyRelicoid()
    {
	      int x = f_58858_.m_123341_();
	      int y = f_58858_.m_123342_();
	      int z = f_58858_.m_123343_();
	      // The box is the altar block grown by 128 horizontally and 8 vertically, 257 by 17 by
	      // 257 blocks; the core uses the same box for its Relicoid cap.
	      AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)128, (double)8, (double)128);
	      List<EntityRelicoid> list = f_58857_.m_45976_(EntityRelicoid.class, box);
	      return list;
    }
    
    private List<EntityMi> nearbyMi()
    {
	      int x = f_58858_.m_123341_();
	      int y = f_58858_.m_123342_();
	      int z = f_58858_.m_123343_();
	      AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)32, (double)12, (double)32);
	      List<EntityMi> list = f_58857_.m_45976_(EntityMi.class, box);
	      
	      // Keep only untamed Mi that are still alive
	      List<EntityMi> list2 = f_58857_.m_45976_(EntityMi.class, box);
	      // The loop iterates the first query's list and removes from the second, so removal never
	      // touches the list being looped over, which would throw ConcurrentModificationException.
	      for (EntityMi mi : list)
		  {
			  if (mi.isTame() || mi.m_21224_())
			  {
				  list2.remove(mi);
			  }
		  }
	      return list2;
    }
    
    private List<Player> nearbyPlayers()
    {
	      int x = f_58858_.m_123341_();
	      int y = f_58858_.m_123342_();
	      int z = f_58858_.m_123343_();
	      AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)64, (double)32, (double)64);
	      List<Player> list = f_58857_.m_45976_(Player.class, box);
	      return list;
    }
    
    private List<LivingEntity> nearbyPlayersAndFriendlies()
    {
	      int x = f_58858_.m_123341_();
	      int y = f_58858_.m_123342_();
	      int z = f_58858_.m_123343_();
	      AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82377_((double)64, (double)32, (double)64);
	      // Players in this box, followed by any tame Mi.
	      List<LivingEntity> list = new ArrayList<>(f_58857_.m_45976_(Player.class, box));
	      List<EntityMi> list2 = f_58857_.m_45976_(EntityMi.class, box);
	      for (EntityMi mi : list2)
	      {
	    	  if (mi.isTame())
	    	  {
	    		  list.add((LivingEntity)mi);
	    	  }
	      }
	      return list;
    }
    
    private boolean playerHere()
    {
  	    int x = f_58858_.m_123341_();
        int y = f_58858_.m_123342_();
        int z = f_58858_.m_123343_();
	    // Grows the block by 6 on every axis; this check is used only to end stage 2 early.
	    AABB box = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82400_(6.0);
	    List<Player> list = f_58857_.m_45976_(Player.class, box);
	    return !list.isEmpty();
    }
    
    /**
     * Example on Normal, Floor 2, one nearby player, ext 1: tubs = 2 + 1 + 2 = 5 Legacians, pts
     * starts at 130, diff = 0.6 + round(0.5) = 1.6, times 0.7 + 0.3 = 1.0, so pts = round(1.6 *
     * 130) = 208.
     */
    private void spawnWave()
    {
	  Random r = f_58857_.f_46441_;
	  int ext = r.nextInt(3);
	  int tubs = 2 + ext + (4 - Floor);
	  int pts = 110 + (ext*20);
	  float diff = 0.4F;
	   if (f_58857_.m_46791_() == Difficulty.NORMAL)
	   {
		   diff = 0.6F;
	   }
	   else if (f_58857_.m_46791_() == Difficulty.HARD)
	   {
		   diff = 0.8F;
	   }
	   
	   // Math.round on a float yields a whole step: Floors 4 and 3 add 0, and Floors 2, 1 and 0
	   // add 1.
	   diff = diff + Math.round((4 - Floor) * 0.25F);
	   // More than 3 players doubles diff; otherwise each player adds 0.3 to a 0.7 base, so 0
	   // players give 0.7 and 3 give 1.6.
	   if (nearbyPlayers().size() > 3)
	   {
		   diff = (float) (diff * 2D);
	   }
	   else diff = diff * (0.70F + (nearbyPlayers().size() * 0.30F));
	   pts = Math.round(diff * pts);
	   
	   	int summon = 0;
	   	// The leader spawns first and costs nothing from the budget.
	   	spawnMi(ModEntities.MI.get(), "Leader");
	   	 for (LivingEntity entity : nearbyPlayersAndFriendlies())
	   	 {
	   		 entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 4, true, false));
	   	 }
		// Each draw is 0 to 34, giving weights out of 35: Spear 8 (12 pts), SpearMiridium 7, Sword
		// 5 and Bow 7 (15 each), Gem, Commando and Goob 2 each (25), and Tonk 2 (45). The loop
		// runs while more than 10 points remain, so the last spawn can push pts below zero.
		while(pts > 10)
	    {
		summon = r.nextInt(35);
		if (summon < 8) {spawnMi(ModEntities.MI.get(), "Spear"); pts = pts - 12; continue;}
		else if (summon < 15) {spawnMi(ModEntities.MI.get(), "SpearMiridium"); pts = pts - 15; continue;}
		else if (summon < 20) {spawnMi(ModEntities.MI.get(), "Sword"); pts = pts - 15; continue;}
		else if (summon < 27) {spawnMi(ModEntities.MI.get(), "Bow"); pts = pts - 15; continue;}
		else if (summon < 29) {spawnMi(ModEntities.MI.get(), "Gem"); pts = pts - 25; continue;}
		else if (summon < 31) {spawnMi(ModEntities.COMMANDO.get(), "Bow"); pts = pts - 25; continue;}
		else if (summon < 33) {spawnMi(ModEntities.GOOB.get(), ""); pts = pts - 25; continue;}
		else {spawnMi(ModEntities.TONK.get(), ""); pts = pts - 45; continue;}
	   }
		// Each Legacian spawns after all of the Mi.
		while(tubs > 0)
	    {
			tubs--;
			spawnLegacian(ModEntities.LEGACIAN.get());
	    }
    }
    
    private boolean spawnMi(EntityType<?> newmi, String wp)
    {
    	EntityMi mi = (EntityMi)newmi.m_20615_(f_58857_);
    	Random r = f_58857_.f_46441_;
    	
    	// Retry random offsets until the spot is not solid
    	BlockPos spo = m_58899_().m_142082_(r.nextInt(9) - 4, r.nextInt(4), r.nextInt(9) - 4);
		// Candidates are offsets of -4 to 4 on x and z and 0 to 3 upward from the altar, 324
		// positions in all.
		while(f_58857_.m_8055_(spo).m_60767_().m_76337_())
	     {
			spo = m_58899_().m_142082_(r.nextInt(9) - 4, r.nextInt(4), r.nextInt(9) - 4);
	     }
        mi.m_7678_(spo.m_123341_() + 0.5D, (double)spo.m_123342_(), spo.m_123343_() + 0.5D, 0.0F, 0.0F);
        // This compares by reference; the literal passed from spawnWave matches because equal
        // string literals share one instance. The leader carries SpearMiridium and the
        // patrol-leader flag.
        if (wp == "Leader")
        {
          mi.Weapon = "SpearMiridium";
          mi.setPatrolLeader(true);
        }
        else mi.Weapon = wp;
        mi.MissionType = "Hunt";
        mi.Ammo = 0;
     	// Fields are set before the spawn setup of type STRUCTURE, and the Mi is added to the
     	// level only after that setup.
     	mi.m_6518_((ServerLevel)f_58857_, f_58857_.m_6436_(m_58899_()), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
		((ServerLevel) f_58857_).m_47205_(mi);
		mi.m_21373_();
		return true;
    }
    
    private void spawnExpedition()
    {
	  Random r = f_58857_.f_46441_;
	  List <BlockPos> lio = new ArrayList<>();
	  // The loop iterates a copy so that romos can be pruned inside it; rooms more than 40 above
	  // the altar are removed from romos itself, and therefore from the saved Rooms list.
	  for (BlockPos oi : romos)
	  {
		  lio.add(oi);
	  }
	  for (BlockPos poi : lio)
	  {
		  if (poi.m_123342_() > m_58899_().m_123342_() + 40)
		  {
			  romos.remove(poi);
		  }
	  }
	  // Example on Normal with two players and a spawn size of 1.0: diff = 1.0 * 1.3 = 1.3, so pts
	  // = round(1.3 * 190) = 247.
	  int pts = 190;
	  float diff = 0.8F;
	   if (f_58857_.m_46791_() == Difficulty.NORMAL)
	   {
		   diff = 1F;
	   }
	   else if (f_58857_.m_46791_() == Difficulty.HARD)
	   {
		   diff = 1.2F;
	   }
	   
	   if (nearbyPlayers().size() > 3)
	   {
		   diff = (float) (diff * 2D);
	   }
	   else diff = diff * (0.70F + (nearbyPlayers().size() * 0.30F));
	   pts = (int) Math.round(diff * pts * (double)MiCon.MI_SPAWNSIZE.get());
	       BlockPos h = null;
	       // Takes the first room whose y is strictly between 30 and 40 above the altar and whose
	       // block is the forgotten core. With none found, nothing spawns, but Activate has
	       // already set stage 3, so the messenger still comes.
	       for (BlockPos possi : romos)
	       {
	    	   if (possi.m_123342_() > m_58899_().m_123342_() + 30 && possi.m_123342_() < m_58899_().m_123342_() + 40 && f_58857_.m_8055_(possi).m_60713_(ModBlocks.FORGOTTEN_CORE.get()))
	    	   {
	    		   h = possi;
	    		   break;
	    	   }
	       }
	       if (h == null) return;
		spawnMiExpedition(ModEntities.MI.get(), "Leader", h);
		
		int summon = 0;
		// Uses the same weights and costs as spawnWave, with Pickaxe in the 12-point slot and
		// Spear in the 5-weight slot.
		while(pts > 10)
	    {
		summon = r.nextInt(35);
		if (summon < 8) {spawnMiExpedition(ModEntities.MI.get(), "Pickaxe", h); pts = pts - 12; continue;}
		else if (summon < 15) {spawnMiExpedition(ModEntities.MI.get(), "SpearMiridium", h); pts = pts - 15; continue;}
		else if (summon < 20) {spawnMiExpedition(ModEntities.MI.get(), "Spear", h); pts = pts - 15; continue;}
		else if (summon < 27) {spawnMiExpedition(ModEntities.MI.get(), "Bow", h); pts = pts - 15; continue;}
		else if (summon < 29) {spawnMiExpedition(ModEntities.MI.get(), "Gem", h); pts = pts - 25; continue;}
		else if (summon < 31) {spawnMiExpedition(ModEntities.COMMANDO.get(), "Bow", h); pts = pts - 25; continue;}
		else if (summon < 33) {spawnMiExpedition(ModEntities.GOOB.get(), "", h); pts = pts - 25; continue;}
		else {spawnMiExpedition(ModEntities.TONK.get(), "", h); pts = pts - 45; continue;}
	   }
    }
    
    /**
     * Offsets reach -8 to 8 on x and z around the core room pio. The Mi joins the level before its
     * fields and spawn setup are applied, and the leader also gets Greeting. Every member targets
     * the altar with PowerLevel 4.
     */
    private boolean spawnMiExpedition(EntityType<?> newmi, String wp, BlockPos pio)
    {
    	EntityMi mi = (EntityMi)newmi.m_20615_(f_58857_);
    	Random r = f_58857_.f_46441_;
    	
    	BlockPos spo = pio.m_142082_(r.nextInt(17) - 8, r.nextInt(4), r.nextInt(17) - 8);
		while(f_58857_.m_8055_(spo).m_60767_().m_76337_())
	     {
			spo = pio.m_142082_(r.nextInt(17) - 8, r.nextInt(4), r.nextInt(17) - 8);
	     }
        mi.m_7678_(spo.m_123341_() + 0.5D, (double)spo.m_123342_(), spo.m_123343_() + 0.5D, 0.0F, 0.0F);
        ((ServerLevel) f_58857_).m_47205_(mi);
        if (wp == "Leader")
        {
          mi.Weapon = "SpearMiridium";
          mi.setPatrolLeader(true);
          mi.Greeting = true;
        }
        else mi.Weapon = wp;
        mi.MissionType = "Expedition";
        mi.expeditionTarget = m_58899_();
        mi.Ammo = 0;
        mi.PowerLevel = 4;
     	mi.m_6518_((ServerLevel)f_58857_, f_58857_.m_6436_(m_58899_()), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
		mi.m_21373_();
		return true;
    }
    
    /**
     * Uses offsets of -8 to 8 on x and z and 0 to 3 upward from the altar, with the same non-solid
     * retry; the Legacian is added before its spawn setup, and mission 3 is set last.
     */
    private boolean spawnLegacian(EntityType<?> newmi)
    {
    	EntityLegacian mi = (EntityLegacian)newmi.m_20615_(f_58857_);
    	Random r = f_58857_.f_46441_;
    	
    	BlockPos spo = m_58899_().m_142082_(r.nextInt(17) - 8, r.nextInt(4), r.nextInt(17) - 8);
		while(f_58857_.m_8055_(spo).m_60767_().m_76337_())
	     {
			spo = m_58899_().m_142082_(r.nextInt(17) - 8, r.nextInt(4), r.nextInt(17) - 8);
	     }
        mi.m_7678_(spo.m_123341_() + 0.5D, (double)spo.m_123342_(), spo.m_123343_() + 0.5D, 0.0F, 0.0F);
        f_58857_.m_7967_(mi);
     	mi.m_6518_((ServerLevel)f_58857_, f_58857_.m_6436_(m_58899_()), MobSpawnType.STRUCTURE, (SpawnGroupData)null, (CompoundTag)null);
     	mi.mission = 3;
		mi.m_21373_();
		return true;
    }

	/**
	 * Returns the packet from getUpdatePacket, which is built from this block entity.
	 */
	@Override
	public Packet m_183216_() 
	{
		return getUpdatePacket();
	}
}
