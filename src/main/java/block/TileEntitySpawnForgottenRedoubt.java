/*
 * Generates a multi-floor structure once, from the server tick of this block entity, unless
 * another ticking entity with the forgotten_core id sits within 800 blocks. serverTick grounds the
 * origin, then walks a 20-block grid choosing room centres. For each one, roomNew carves and
 * furnishes the room and leaves a FORGOTTEN_CORE at its centre, and Pathway cuts the hallway from
 * the previous room toward it. The walk, roomNew and Pathway all read and change the same instance
 * fields (roomlist, per-floor counters, floors, firstDown, hallwayvar), so each room must be built
 * before the next is chosen. A Stairs room closes each of the first three floors and drops the
 * walk to the next, and the fourth floor ends in an End room.
 */
package block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The fields below are changed during one serverTick call by the walk, roomNew and Pathway, so
 * their values at any point depend on how many rooms were already built.
 */
public class TileEntitySpawnForgottenRedoubt extends BlockEntity  {

    /**
     * Cleared just before generation, so later ticks do nothing; the early return for a nearby
     * core leaves it true but removes this block.
     */
    private boolean spawn = true;
    /**
     * Centre of every room built so far, plus the landing point below each Stairs room; the walk
     * rejects any candidate equal to one of these in x, y and z. Index 0 is the Entrance centre,
     * which the End altar receives as entros.
     */
    List<BlockPos> roomlist = new ArrayList<BlockPos>();
    /**
     * Room target for the current floor: 2 or 3 on the entrance floor, then 5 to 7 on each lower
     * floor. The main loop's last step depends on it, and side rooms are only added while roomstot
     * is below it.
     */
    int roomsc=0;
    /**
     * Rooms counted on the current floor; roomNew adds one per call and the Stairs branch resets
     * it to 1.
     */
    int roomstot=0;
    int curroom=0;
    /**
     * Per-floor counters that roomNew uses to limit Storage and Purpose rooms; rooms_standard
     * counts every room roomNew types itself, whichever type it picks. All three go back to 0 at
     * each Stairs room.
     */
    int rooms_storage=0;
    int rooms_standard=0;
    int rooms_purpose=0;
    /**
     * Style 0 to 4 from newVar, passed to floorBlock and wallBlock for hallways; it carries over
     * from one hallway to the next until Pathway rerolls it.
     */
    int hallwayvar=0;
    /**
     * Extra depth of the first floor drop, in units of 4 blocks. It is set once from the first
     * Stairs room's y, and serverTick and roomNew both use it so they agree on the drop. roomNew
     * resets it to 0 after the first staircase, so later drops are 16 blocks.
     */
    int firstDown=0;
    /**
     * Floors still to build, counting the current one: starts at 4 and the Stairs branch lowers
     * it, so the last main-path room becomes End at 1. roomNew reads it to choose room types and
     * stores it in each core.
     */
    int floors=4;

    public TileEntitySpawnForgottenRedoubt(BlockPos pos, BlockState state) {
        // Binds this entity to the SPAWN_REDOUBT type registered in ModTileEntities.
        super(ModTileEntities.SPAWN_REDOUBT.get(), pos, state);
    }



    /**
     * Tick entry point, with the entity passed as dis; all generation happens inside one call,
     * writing blocks through the level f_58857_.
     */
    public static void serverTick(Level lev, BlockPos pos, BlockState state, TileEntitySpawnForgottenRedoubt dis) {

        // Runs only while spawn is true, the level's m_46749_ accepts pos, and the entity's y
        // exceeds 60.
        if (dis.spawn && dis.f_58857_.m_46749_(pos)&&dis.f_58858_.m_123342_() >60) {
            // Scans the level's f_151512_ list of ticking block entities for an existing core near
            // this spawner.
            List<TickingBlockEntity> ls = dis.f_58857_.f_151512_;
            for (TickingBlockEntity ent : ls) {
               if(ent != dis) { //avoid self citation
                    // Any other ticking entity with the id "mimedex:forgotten_core" whose
                    // position is within 800 blocks (compared as 800 squared against the squared
                    // distance) cancels this spawner. It removes its own block and returns before
                    // spawn is cleared, so only one redoubt is generated within that radius.
                    if (ent.m_142280_().equals("mimedex:forgotten_core")&&dis.m_58899_().m_123331_(new Vec3i(ent.m_142689_().m_123341_(), ent.m_142689_().m_123342_(), ent.m_142689_().m_123343_()))< (800 * 800)) {
                        dis.f_58857_.m_7731_(dis.m_58899_(), Blocks.f_50016_.m_49966_(), 3);
                        return;
                    }
                }
            }



            // Cleared before any block is written, so if a room overwrites this position later
            // ticks still do nothing.
            dis.spawn = false;

            // Every random draw in the walk, roomNew and Pathway comes from this shared level
            // random, so adding or removing a draw anywhere shifts every later choice in the
            // layout.
            Random rd = dis.f_58857_.f_46441_;
            BlockPos org = dis.m_58899_();
            BlockPos test = org;

            // Empty-body loop: moves the start down while the block below is Blocks.f_50016_ or y
            // is still above 80, so it stops only at or below 80. From an origin at y 100 over
            // ground topped at y 70 it stops at 71; from y 70 over ground at 69 it stays put.
            for (test=org;(dis.f_58857_.m_8055_(test.m_7495_()).m_60713_(Blocks.f_50016_))||test.m_123342_()>80;test = test.m_7495_()) {}
            // here is the walk's current room, old the room the next hallway starts from, and ii
            // the last chosen direction.
            BlockPos here = test;
            BlockPos old = test;
            int ii = 0;
            dis.floors =4;
            String purpose ="";

            // Two or three rooms on the entrance floor, the Entrance included; since rr starts at
            // 1, the loop builds one or two more main-path rooms, the last being Stairs.
            dis.roomsc = 2 + dis.f_58857_.f_46441_.nextInt(2);

            dis.newVar();

            // Built first so its centre becomes roomlist index 0 and the walk starts from the
            // grounded point.
            dis.roomNew(here, "Entrance");
            // don't stop after that !! keep going many more rooms
            dis.curroom=0;

            // The Stairs branch sets rr back to 1, so after the increment the next floor runs rr
            // from 2 to the new roomsc - 1. With roomsc 5 that is rr 2, 3 and 4, and room 4 is the
            // next Stairs or End. Only the End step, which leaves rr alone, lets the loop finish.
            for (int rr = 1; rr < dis.roomsc; rr++) {

                dis.curroom++;

                // Only a floor's last step gets a purpose: Stairs while floors is above 1, End on
                // the last floor. Other steps pass an empty purpose so roomNew picks the type.
                if (rr == dis.roomsc - 1) {
                    purpose = "Stairs";
                    if (dis.floors==1) {
                        purpose = "End";
                    }
                 }
                else {
                    purpose = "";
                }

                int tr=0;

                boolean suc=false;

                test = here;

                old = here;

                // Up to 20 tries to step 20 blocks to a cell not in roomlist; suc ends the loop on
                // success. If all 20 collide, test keeps the last candidate tried and the room is
                // placed there.
                while (tr < 20&&!suc) {

                    tr++;

                    suc = true;

                    ii = rd.nextInt(4);

                    // The first try steers back toward the origin once the walk has drifted more
                    // than 90 blocks on an axis (0 is +x, 1 is -x, 2 is +z, 3 is -z). A later true
                    // test overwrites ii, so z drift wins over x drift. Example: org x 0 and here
                    // x -100 give ii 0, a +20 step in x.
                    if(tr==1){
                        if((org.m_123341_()-90)>(here.m_123341_())){
                            ii = 0;
                        }
                        if((org.m_123343_()-90)>(here.m_123343_())){
                            ii = 2;
                        }
                        if((org.m_123341_())<(here.m_123341_()-90)){
                            ii = 1;
                        }
                        if((org.m_123343_())<(here.m_123343_()-90)){
                            ii = 3;
                        }
                    }
                    else if(tr<5){
                        if((org.m_123341_()-90)>(here.m_123341_())){
                            ii = 2+rd.nextInt(2);
                        }
                        if((org.m_123343_()-90)>(here.m_123343_())){
                            ii = rd.nextInt(2);
                        }
                        if((org.m_123341_())>(here.m_123341_()-90)){
                            ii = 2+rd.nextInt(2);
                        }
                        if((org.m_123343_())>(here.m_123343_()-90)){
                            ii = rd.nextInt(2);
                        }
                    }


                    // Rooms sit on a 20-block grid in x and z at the walk's current y. Size is at
                    // most 7, so facing walls of neighbouring rooms leave at least five blocks
                    // between them for Pathway.
                    switch (ii) {
                        case 0:
                            test = here.m_142082_(20, 0, 0);
                            break;
                        case 1:
                            test = here.m_142082_(-20, 0, 0);
                            break;
                        case 2:
                            test = here.m_142082_(0, 0, 20);
                            break;
                        case 3:
                            test = here.m_142082_(0, 0, -20);
                            break;
                    }

                    // Matches x, y and z exactly, so a cell used at another floor's height does
                    // not block this one.
                    for (BlockPos pos2 : dis.roomlist) {
                        if ( pos2.m_123341_() == test.m_123341_() && pos2.m_123343_() == test.m_123343_() && pos2.m_123342_() == test.m_123342_()) {
                            suc = false;

                        }
                    }

                    if (suc) {
                        tr = 20;
                    }

                }

                // here advances even when every try collided; old still holds the previous room
                // for the hallway.
                here = test;

                // The staircase room is built at test on the upper floor, while the walk continues
                // from a landing on the floor below.
                if (purpose=="Stairs") {
                    rr=1;
                    if (dis.floors==4) {
                        // Only the first staircase sets firstDown, by integer division of its
                        // height above 55 by 5. At y 75 it is 4, a drop of 16 + 4 * 4 = 32 blocks;
                        // at y 62 it is 1, a drop of 20.
                        dis.firstDown = (int) Math.round((here.m_123342_() - 55) / 5);
                    }
                    // The new floor gets 5 to 7 rooms and fresh type counters; roomstot starts at
                    // 1 and the roomNew call below adds one for the staircase.
                    dis.roomsc=5+dis.f_58857_.f_46441_.nextInt(3);
                    dis.rooms_standard = 0;
                    dis.rooms_purpose = 0;
                    dis.rooms_storage = 0;
                    dis.roomstot = 1;
                    // here must drop by the same 16 + firstDown * 4 that roomNew uses for the
                    // Stairs Ground. It must be computed before roomNew, which resets firstDown.
                    // Adding the landing to roomlist keeps lower-floor rooms off it.
                    here = here.m_6625_(16+(dis.firstDown*4));
                    dis.roomlist.add(here);
                    dis.roomNew(test, purpose);
                    purpose ="";
                    // Lowered after roomNew, so the staircase's core records the upper floor.
                    dis.floors--;
                }
                else{
                    dis.roomNew(test, purpose);
                }

                // Hallway from the previous room toward the new one in direction ii; for a
                // staircase it joins at the upper level.
                dis.Pathway(old, ii);

                // A roll of 0 out of 5 tries one side room off here. The second test then sees
                // either this roll (1 or 2 pass), the 0 kept when the room limit skipped the first
                // branch, or the direction the first side room used (0 to 2 pass). So a main room
                // can get up to two side rooms, and neither moves here.
                ii = rd.nextInt(5);

                if (ii==0) {

                    // Side rooms are only added below the floor's room target; after a Stairs step
                    // here is the landing, so these land on the lower floor.
                    if (dis.roomstot < dis.roomsc) {

                        tr=0;

                        // Same 20-try search as the main path, without steering; the last
                        // candidate is used if every try collides.
                        while (tr< 20) {

                            tr++;

                            suc = true;

                            ii = rd.nextInt(4);

                            switch (ii) {
                                case 0:
                                    test = here.m_142082_(20, 0, 0);
                                    break;
                                case 1:
                                    test = here.m_142082_(-20, 0, 0);
                                    break;
                                case 2:
                                    test = here.m_142082_(0, 0, 20);
                                    break;
                                case 3:
                                    test = here.m_142082_(0, 0, -20);
                                    break;
                            }

                            for (BlockPos pos2 : dis.roomlist) {
                                if (pos2.m_123341_() == test.m_123341_() && pos2.m_123343_() == test.m_123343_() && pos2.m_123342_() == test.m_123342_()) {
                                    suc = false;
                                }
                            }



                            if (suc) {
                                tr=20;
                            }

                        }

                        // Built before its hallway because Pathway finds where to start and stop
                        // by probing for room walls.
                        dis.roomNew(test, purpose);

                        dis.Pathway(here, ii);

                    }

                }

                if (ii < 3) {

                    if (dis.roomstot < dis.roomsc) {

                        tr=0;

                        while (tr< 20) {

                            tr++;

                            suc = true;

                            ii = rd.nextInt(4);

                            switch (ii) {
                                case 0:
                                    test = here.m_142082_(20, 0, 0);
                                    break;
                                case 1:
                                    test = here.m_142082_(-20, 0, 0);
                                    break;
                                case 2:
                                    test = here.m_142082_(0, 0, 20);
                                    break;
                                case 3:
                                    test = here.m_142082_(0, 0, -20);
                                    break;
                            }

                            for (BlockPos pos2 : dis.roomlist) {
                                if (pos2.m_123341_() == test.m_123341_() && pos2.m_123343_() == test.m_123343_() && pos2.m_123342_() == test.m_123342_()) {

                                    suc = false;
                                }
                            }


                            if (suc) {
                                tr=20;
                            }

                        }

                        dis.roomNew(test, purpose);

                        dis.Pathway(here, ii);

                    }

                }
            }
            // Removes the spawner only while it is still the SPAWN_REDOUBT block, since a room may
            // already have replaced the origin.
            if(dis.f_58857_.m_8055_(org).m_60713_(ModBlocks.SPAWN_REDOUBT.get()))
                dis.f_58857_.m_7731_(org, Blocks.f_50016_.m_49966_(), 3);

        }

    }


    /**
     * Builds one room centred at t: registers it in roomlist and roomstot, carves the box, lays
     * walls, floor and support columns, decorates by type, then places a FORGOTTEN_CORE at t. spec
     * is Entrance, Stairs or End, or empty for a random type.
     */
    private void roomNew(BlockPos t, String spec) {
        roomlist.add(t);
        roomstot++;
        Random r = f_58857_.f_46441_;
        Level w = f_58857_;
        String roomType = spec;
        int roomVar= 0;
        // Size is the half-width, 5 to 7, so the box is 11 to 15 blocks wide with walls where |dx|
        // or |dz| equals Size. Ceiling, 4 to 8 above t, is the roof layer.
        int Size = 5 + r.nextInt(3);
        int Ceiling = 4 + r.nextInt(5);
        int Ground = 0;
        int ii = 0;
        BlockPos min = t;
        BlockPos underc = t;
        // Random wall style 0 to 4, kept by fixed-type rooms except End; randomExtra picks the
        // final scatter pass.
        int WallType = r.nextInt(5);
        int randomExtra = r.nextInt(3);

        // Purpose is possible only below the top floor and once per floor, with a 1 in 3 chance or
        // forced once more than two typed rooms exist. Storage allows 4 - floors per floor, so
        // none on the top floor and three on the last, with a 1 in 3 chance or forced past two
        // rooms when none exists yet. Otherwise the room is Misc.
        if(spec == "") {
            if(floors<4 && rooms_purpose<1 && (f_58857_.f_46441_.nextInt(3)==0||(rooms_standard>2&&rooms_purpose<1))){
                rooms_purpose++;
                rooms_standard++;
                roomType ="Purpose";
                roomVar=r.nextInt(6);
            }
            else if(rooms_storage<4-floors && (f_58857_.f_46441_.nextInt(3)==0||(rooms_standard>2&&rooms_storage<1))){
                rooms_storage++;
                rooms_standard++;
                roomType ="Storage";
                roomVar=r.nextInt(8);
            }
            else{
                rooms_standard++;
                roomType ="Misc";
                roomVar=r.nextInt(9);
            }

            // Some variants fix the style at 1 or 4 and the rest reroll 0 to 4. The same style
            // drives wallBlock and floorBlock, where only 2, 3, 4 and 15 differ from plain bricks.
            switch(roomVar){
                case 1:
                    WallType = 1;
                    break;
                case 2:
                    WallType = 4;
                    break;
                case 4:
                    WallType = 4;
                    break;
                case 6:
                    WallType =1;
                    break;
                case 8:
                    WallType = 1;
                    break;

                default:
                    WallType = r.nextInt(5);
            }

        }

        // Ground is negative so the box spans both levels; with firstDown 4, Ground is -32 and the
        // box runs from 32 below t up to Ceiling.
        if (roomType =="Stairs") {


            Ground = -(16+(firstDown*4));
            Size = 5 + r.nextInt(3);

        }
        // Style 15 makes every wall and floor block of the End room memory stone.
        if (roomType =="End") {
            WallType = 15;
            Size = 5 + r.nextInt(3);
        }
        // Entrance is 4 to 6 wide, smaller than the other rooms.
        if (roomType =="Entrance") {
            Size = 4+r.nextInt(3);
        }

        // Each cell of the box is first set to Blocks.f_50016_, then the sides and roof become
        // walls and the bottom layer floor; cells in between stay empty. Edge cells on the bottom
        // layer get walls because the wall test runs first.
        for (int dx = -Size; dx <= Size; dx++) {
            for (int dz = -Size; dz <= Size; dz++) {
                for (int dy = Ground; dy <= Ceiling; dy++) {

                    min = t.m_142082_(dx, dy, dz);
                    underc = t.m_142082_(dx, -1, dz);

                    w.m_7731_(min, Blocks.f_50016_.m_49966_(), 3);

                    if (Math.abs(dx) == Size || Math.abs(dz) == Size || dy == Ceiling) {
                        wallBlock(min, WallType);
                    } else if(dy == Ground){
                        floorBlock(min, WallType);
                    }

                    // Below each (dx, dz), cells under t are filled with wall blocks down to the
                    // first cell whose material answers m_76337_ true. Stairs rooms skip this,
                    // since their bottom already reaches the lower floor.
                    while (roomType != "Stairs"&&!w.m_8055_(underc).m_60767_().m_76337_()){
                        wallBlock(underc, WallType);
                        underc = underc.m_7495_();
                    }
                }
            }

        }

        switch (roomType) {
            case "Entrance":

                // Up to height 3, the four corners where |dx| + |dz| equals 2 * Size become
                // pillars, and cells where it exceeds Size + 1 are cleared, cutting the walls back
                // near the corners. With Size 5, (5,5) is a pillar, (5,2) is cleared and (5,1)
                // stays wall.
                for (int dy = Ground+1; dy <= 3; dy++) {
                    for (int dx = -Size; dx <= Size; dx++) {
                        for (int dz = -Size; dz <= Size; dz++) {

                            min = t.m_142082_(dx, dy, dz);

                            if (Math.abs(dx)+Math.abs(dz)==Size*2){
                                w.m_7731_(min, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);

                            }
                            else if (Math.abs(dx)+Math.abs(dz)>Size+1){
                                w.m_7731_(min, Blocks.f_50016_.m_49966_(), 3);
                            }
                        }
                    }
                }


                switch (roomVar) {
                    case 1:
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f);
                        break;

                    case 2:
                        scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f);
                        break;

                    case 3:
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.25f);
                        break;

                    case 4:
                        scatterBlock(t, Size, Ground, Ceiling, 4, 0.4f);
                        break;

                    case  5:
                        scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f);
                        scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f);
                        break;

                    default:
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f);
                        break;
                }

                break;

            case "End":

                // Four MEMORY_VAULT blocks sit at the wall midpoints at height 2, on the lines
                // hallways arrive along; Pathway returns when it meets one, so the vault stays.
                w.m_7731_(t.m_142082_(Size, 2, 0), ModBlocks.MEMORY_VAULT.get().m_49966_(), 3);
                w.m_7731_(t.m_142082_(-Size, 2, 0), ModBlocks.MEMORY_VAULT.get().m_49966_(), 3);
                w.m_7731_(t.m_142082_(0, 2, Size), ModBlocks.MEMORY_VAULT.get().m_49966_(), 3);
                w.m_7731_(t.m_142082_(0, 2, -Size), ModBlocks.MEMORY_VAULT.get().m_49966_(), 3);
                // One to three great supplies and three to six supplies.
                scatterSpec(t, Size, Ground, Ceiling, 2, 1+r.nextInt(3));
                scatterSpec(t, Size, Ground, Ceiling, 1, 3+r.nextInt(4));
                w.m_7731_(t.m_7494_(), ModBlocks.FORGOTTEN_ALTAR.get().m_49966_(), 3);

                // The cast expects the altar block just placed above t to have created a
                // TileEntityForgottenAltar. Floor 0 and Number 99 differ from any Purpose altar's
                // values (floor 1 to 3, Number 1). romos refers to the same list object as
                // roomlist, and entros is the Entrance centre.
                TileEntityForgottenAltar cae = (TileEntityForgottenAltar)w.m_7702_(t.m_7494_());
                cae.Floor = 0;
                cae.Number = 99;
                cae.romos = roomlist;
                cae.entros = roomlist.get(0);

                break;

            case "Stairs":

                int Descend=0;
                ii = 0;
                // dy works out to 0, the upper floor's level; floor blocks go there around a 5 by
                // 5 well left open for the spiral.
                int dy = Ground +(16+(firstDown*4));

                for (int dx = -Size; dx <= Size; dx++) {
                    for (int dz = -Size; dz <= Size; dz++) {
                        min = t.m_142082_(dx, dy, dz);

                        if(dx<-2||dx>2||dz<-2||dz>2){
                            floorBlock(min, WallType);
                        }
                    }
                }

                // Each turn lays four 6-block landings around the centre, each one block lower, so
                // 4 + firstDown turns descend 16 + 4 * firstDown blocks, exactly -Ground. With
                // firstDown 4 that is 8 turns and 32 blocks.
                while (ii < 4+firstDown) {

                    ii++;

                    // one full turn of the staircase, four steps down

                    w.m_7731_(t.m_142082_(-2, Descend, -2), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-1, Descend, -2), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-1, Descend, -1), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-2, Descend, -1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-2, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-1, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);

                    Descend-=1;

                    w.m_7731_(t.m_142082_(-2, Descend, 1), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-2, Descend, 2), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-1, Descend, 1), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-1, Descend, 2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(0, Descend, 2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(0, Descend, 1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);

                    Descend-=1;

                    w.m_7731_(t.m_142082_(1, Descend, 1), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(1, Descend, 2), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(2, Descend, 2), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(2, Descend, 1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(2, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(1, Descend, 0), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);


                    Descend-=1;

                    w.m_7731_(t.m_142082_(2, Descend, -1), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_( 1, Descend, -1), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(2, Descend, -2), ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_( 1, Descend, -2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(0, Descend, -1), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(0, Descend, -2), ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);

                    Descend-=1;

                }

                // Reset after the first staircase so every later drop, here and in serverTick, is
                // 16 blocks.
                firstDown= 0;

                // Pillars run from just above the bottom floor to below the roof, at the spiral's
                // unused centre column and at the four (±3, ±3) points just outside the well.
                for (dy=Ground+1; dy < Ceiling; dy++) {

                    w.m_7731_(t.m_142082_(0, dy, 0), ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(3, dy, 3), ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-3, dy, 3), ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(3, dy, -3), ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                    w.m_7731_(t.m_142082_(-3, dy, -3), ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);

                }
                break;

            case "Storage":

                switch (roomVar) {
                    case 1:
                        // r.nextInt(3) - 1 gives -1, 0 or 1 and scatterSpec places nothing for 0
                        // or less, so one great supply appears with a 1 in 3 chance; regular
                        // supplies are 1 to 3.
                        scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(3));
                        scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1);
                        scatterSpec(t, Size, Ground, Ceiling, 1,1+ r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f);
                        break;

                    case 2:
                        scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1);
                        scatterSpec(t, Size, Ground, Ceiling, 1,1+ r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f);
                        break;

                    case 3:
                        scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(2));
                        scatterBlock(t, Size, Ground, Ceiling, 10, 0.2f);
                        scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1);
                        scatterSpec(t, Size, Ground, Ceiling, 1,1+ r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 1, 0.1f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f);
                        break;

                    case 4:
                        scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1);
                        scatterSpec(t, Size, Ground, Ceiling, 1,1+ r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 4, 0.5f);
                        scatterBlock(t, Size, Ground, Ceiling, 2, 0.3f);
                        break;

                    case 5:
                        scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1);
                        scatterSpec(t, Size, Ground, Ceiling, 1,1+ r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f);
                        scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f);
                        break;

                    case 6:
                        // Variants 6 and 7 add ore patches through scatterSpec type 5.
                        scatterBlock(t, Size, Ground, Ceiling, 12, 0.4f);
                        scatterSpec(t, Size, Ground, Ceiling, 5, 1+r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 1, 0.15f);
                        scatterBlock(t, Size, Ground, Ceiling, 2, 0.15f);
                        break;


                    case 7:
                        scatterSpec(t, Size, Ground, Ceiling, 5, 1+r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.25f);
                        break;

                    default:
                        scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(2));
                        scatterSpec(t, Size, Ground, Ceiling, 2, r.nextInt(3)-1);
                        scatterSpec(t, Size, Ground, Ceiling, 1,1+ r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f);
                        break;
                }

                break;


            case "Purpose":

                // Number is rooms_purpose, which is 1 here because selection allows one Purpose
                // room per floor, and Floor is the current floors value (3, 2 or 1).
                w.m_7731_(t.m_7494_(), ModBlocks.FORGOTTEN_ALTAR.get().m_49966_(), 3);

                TileEntityForgottenAltar ca = (TileEntityForgottenAltar)w.m_7702_(t.m_7494_());
                ca.Floor = floors;
                ca.Number = rooms_purpose;

                switch (roomVar) {
                    case 1:
                        scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f);
                        break;

                    case 2:
                        scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f);
                        break;

                    case 3:
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.2f);
                        scatterBlock(t, Size, Ground, Ceiling, 1, 0.1f);
                        scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(2));
                        break;

                    case 4:
                        scatterBlock(t, Size, Ground, Ceiling, 4, 0.5f);
                        scatterBlock(t, Size, Ground, Ceiling, 2, 0.3f);
                        break;

                    case 5:
                        scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f);
                        scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f);
                        break;

                    default:
                        scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(2));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f);
                        break;
                }

                break;


            case "Misc":

                // roomVar 0 falls to the default branch; variants 6 and 8 had their wall style
                // fixed to 1 during selection.
                switch (roomVar) {
                    case 1:
                        scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(3));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 8, 0.5f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.15f);
                        break;

                    case 2:
                        scatterBlock(t, Size, Ground, Ceiling, 3, 0.1f);
                        break;

                    case 3:
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.2f);
                        scatterBlock(t, Size, Ground, Ceiling, 1, 0.1f);
                        scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(2));
                        break;

                    case 4:
                        scatterBlock(t, Size, Ground, Ceiling, 4, 0.3f);
                        scatterBlock(t, Size, Ground, Ceiling, 2, 0.3f);
                        break;

                    case 5:
                        scatterBlock(t, Size, Ground, Ceiling, 9, 0.1f);
                        scatterBlock(t, Size, Ground, Ceiling, 6, 0.3f);
                        break;

                    case 6:
                        scatterBlock(t, Size, Ground, Ceiling, 12, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 1, 0.15f);
                        scatterBlock(t, Size, Ground, Ceiling, 2, 0.15f);
                        break;

                    case 7:
                        scatterBlock(t, Size, Ground, Ceiling, 13, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 6, 0.15f);
                        scatterBlock(t, Size, Ground, Ceiling, 3, 0.3f);
                        scatterBlock(t, Size, Ground, Ceiling, 9, 0.05f);
                        break;

                    case 8:
                        scatterBlock(t, Size, Ground, Ceiling, 12, 0.4f);
                        scatterBlock(t, Size, Ground, Ceiling, 11, 0.1f);
                        scatterBlock(t, Size, Ground, Ceiling, 5, 0.3f);
                        break;

                    default:
                        scatterSpec(t, Size, Ground, Ceiling, 3, r.nextInt(2));
                        scatterBlock(t, Size, Ground, Ceiling, 7, 0.25f);
                        scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f);
                        break;

                }

                break;
        }

        // Final scatter pass chosen by randomExtra, drawn at the start of the method.
        switch (randomExtra){
            case 1:
                scatterBlock(t, Size, Ground, Ceiling, 1, 0.05f);
                break;
            case 2:
                scatterBlock(t, Size, Ground, Ceiling, 2, 0.15f);
                break;
            case 3:
                scatterSpec(t, Size, Ground, Ceiling, 4, r.nextInt(3));
                break;
            default:
                scatterBlock(t, Size, Ground, Ceiling, 0, 0.1f);
                break;
        }

        // Placed last, so the core replaces whatever floor or scatter block was at t; the cast
        // relies on this block creating a TileEntityForgottenCore, and Floor gets floors as it
        // stands.
        w.m_7731_(t, ModBlocks.FORGOTTEN_CORE.get().m_49966_(), 3);

        TileEntityForgottenCore co = (TileEntityForgottenCore)w.m_7702_(t);
        co.Floor =floors;


    }

    /**
     * Places about round(4 * size * size * amount) blocks of one kind on the room floor; Size 5
     * with 0.25 gives 25 tries. dx and dz range from -(size - 1) to size - 1, inside the walls,
     * and skipped tries still count.
     */
    private void scatterBlock(BlockPos center, int size, int ground, int ceiling, int type, float amount) {

        Level w = f_58857_;
        Random r = w.f_46441_;

        int i = 0;
        int dx;
        int dy;
        int dz;
        int max=Math.round((4*size*size)*amount);
        BlockPos m = center;

        while (i < max) {
            i++;
            dx = r.nextInt(size*2-1) - size + 1;
            dy = ground+1;
            dz = r.nextInt(size*2-1) - size + 1;

            m = center.m_142082_(dx, dy, dz);

            // Keeps the 3 by 3 around the centre clear, where the core sits with any altar above
            // it.
            if (dx*dx + dz*dz <= 2) {continue;}

            // Climbs while the cell's material answers m_76337_ true, so decorations stack on
            // earlier ones; a try that reaches Ceiling - 1 is dropped.
            while (w.m_8055_(m).m_60767_().m_76337_()&&m.m_123342_()<center.m_123342_()+ceiling-1) {
                m = m.m_7494_();
            }

            if (m.m_123342_()>=center.m_123342_()+ceiling-1) {continue;}

            switch (type) {


                case 1:
                    // Blocks.f_50081_ goes only on a cell whose lower neighbour passes the same
                    // material test.
                    if (w.m_8055_(m.m_7495_()).m_60767_().m_76337_()) {
                        w.m_7731_(m, Blocks.f_50081_.m_49966_(), 3);
                    }
                    break;

                case 2:
                    if(r.nextBoolean()){
                        // Half the time the block moves to ground + Ceiling - 1 above t, just
                        // under the roof when Ground is 0.
                        m = center.m_142082_(dx, dy+ceiling-2, dz);
                    }
                    w.m_7731_(m, ModBlocks.FAMILIAR_LEAVES_GATE.get().m_49966_(), 3);
                    break;

                case 3:
                    // Columns skip cells on either axis line through the centre and rise ceiling -
                    // 1 blocks from the floor cell.
                    if (dx==0||dz==0) {
                        continue;
                    }

                    for (int o=0;o<ceiling-1;o++) {
                        w.m_7731_(m.m_6630_(o), ModBlocks.FAMILIAR_LOG.get().m_49966_(), 3);
                    }

                    break;

                case 4:

                    m = m.m_7495_();

                    // Works one cell lower, on the top filled cell, and steps back up if that cell
                    // near the floor is already f_50440_ or f_50546_, so these pile instead of
                    // replacing each other. A coin then picks f_50546_ alone or f_50440_ topped
                    // with f_50034_.
                    if (m.m_123342_()<center.m_123342_()+ground+2&&(w.m_8055_(m).m_60713_(Blocks.f_50440_)||w.m_8055_(m).m_60713_(Blocks.f_50546_))) {
                        m = m.m_7494_();
                    }

                    if (r.nextBoolean()) {
                        w.m_7731_(m, Blocks.f_50546_.m_49966_(), 3);
                    } else {
                        w.m_7731_(m, Blocks.f_50440_.m_49966_(), 3);
                        w.m_7731_(m.m_7494_(), Blocks.f_50034_.m_49966_(), 3);
                    }

                    break;

                case 5:
                    m = m.m_7495_();
                    if(r.nextBoolean()) {
                        w.m_7731_(m, ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);
                    }
                    else{
                        w.m_7731_(m, Blocks.f_50011_.m_49966_(), 3);
                    }
                    break;

                case 6:
                    m = m.m_7495_();
                    w.m_7731_(m, ModBlocks.SHIMMERING_TILES.get().m_49966_(), 3);
                    break;

                case 7:
                    m = m.m_7495_();
                    w.m_7731_(m, ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                    break;

                case 8:

                    // Slabs go only on a supported cell at most 2 above t; a slab placed on
                    // another slab turns the lower one into cracked bricks.
                    if (!w.m_8055_(m.m_7495_()).m_60767_().m_76337_()||m.m_123342_()>center.m_123342_()+2) {
                        continue;
                    }

                    w.m_7731_(m, ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);

                    if (w.m_8055_(m.m_7495_()).m_60713_(ModBlocks.FORGOTTEN_BRICKS_SLAB.get())) {
                        w.m_7731_(m.m_7495_(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                    }

                    break;

                case 9:

                    if (dx==0||dz==0) {
                        continue;
                    }

                    for (int o=0;o<ceiling-1;o++) {
                        w.m_7731_(m.m_6630_(o), ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                    }

                    break;

                case 10:

                    w.m_7731_(m, ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);

                    break;

                case 11:

                    if (dx==0||dz==0) {
                        continue;
                    }

                    for (int o=0;o<3;o++) {
                        w.m_7731_(m.m_6630_(o), Blocks.f_50078_.m_49966_(), 3);
                    }

                    break;


                case 12:

                    m = m.m_7495_();
                    w.m_7731_(m, Blocks.f_49992_.m_49966_(), 3);
                    break;

                case 13:

                    m = m.m_7495_();
                    w.m_7731_(m, ModBlocks.TUBIAN_WARDROCK.get().m_49966_(), 3);
                    break;

                default:

                    if (r.nextBoolean()) {
                        m = center.m_142082_(dx, dy+ceiling-2, dz);
                    }
                    w.m_7731_(m, Blocks.f_50033_.m_49966_(), 3);
                    break;
            }

        }
    }

    /**
     * Places exactly amount items, none when amount is 0 or less, and climbs while the cell is
     * anything but Blocks.f_50016_, up to Ceiling itself with no skip at the top.
     */
    private void scatterSpec(BlockPos center, int size, int ground, int ceiling, int type, int amount) {

        Level w = f_58857_;
        Random r = w.f_46441_;

        int i = 0;
        int dx;
        int dy;
        int dz;
        int max=amount;
        BlockPos m = center;

        while (i < max) {
            i++;
            dx = r.nextInt(size*2-1) - size + 1;
            dy = ground+1;
            dz = r.nextInt(size*2-1) - size + 1;

            m = center.m_142082_(dx, dy, dz);

            if (dx*dx + dz*dz <= 2) {continue;}

            while (!w.m_8055_(m).m_60713_(Blocks.f_50016_)&&m.m_123342_()<center.m_123342_()+ceiling) {
                m = m.m_7494_();
            }

            switch (type) {

                case 1:

                    w.m_7731_(m, ModBlocks.FORGOTTEN_SUPPLIES.get().m_49966_(), 3);

                    break;

                case 2:
                    w.m_7731_(m, ModBlocks.FORGOTTEN_SUPPLIES_GREAT.get().m_49966_(), 3);
                    break;

                case 3:

                    // 7 by 7 rubble patch around (dx, dz) at t's own height, not the climbed cell.
                    // Each cell has a 3 in 4 chance to be emptied and its floor dropped one or two
                    // blocks onto cracked bricks; otherwise there is a 1 in 2 chance of cracked
                    // bricks one above.
                    for (int nx = -3+dx;nx<dx+4;nx++) {
                        for (int nz = -3+dz;nz<dz+4;nz++) {
                            m = center.m_142082_(nx, 0, nz);


                            if (r.nextInt(4)>0) {

                                w.m_7731_(m, Blocks.f_50016_.m_49966_(), 3);

                                if (r.nextBoolean()) {
                                    w.m_7731_(m.m_7495_(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                                }
                                else{
                                    w.m_7731_(m.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
                                    w.m_7731_(m.m_6625_(2), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);

                                }
                            }
                            else if(r.nextBoolean()) {
                                w.m_7731_(m.m_7494_(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                            }
                        }
                    }

                    break;

                case 4:

                    // 3 by 3 planks one above t's height; each column has a 1 in 2 chance of a
                    // second layer and then 1 in 2 of a third.
                    for (int nx = -1+dx;nx<dx+2;nx++) {
                        for (int nz = -1+dz;nz<dz+2;nz++) {
                            m = center.m_142082_(nx, 0, nz);


                            w.m_7731_(m.m_7494_(), ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);

                            if (r.nextBoolean()) {

                                w.m_7731_(m.m_6630_(2), ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);

                                if (r.nextBoolean()) {
                                    w.m_7731_(m.m_6630_(3), ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);
                                }
                            }
                        }
                    }

                    break;

                case 5:


                    // One ore for the whole 3 by 3 patch: f_49996_ with chance 2/3, f_49995_ 1/9
                    // (1/3 of the remaining 1/3), METALLIUMORE 1/9 and MISTRUMORE 1/9.
                    BlockState ore = ModBlocks.MISTRUMORE.get().m_49966_();

                    if (r.nextInt(3)>0) {
                        ore = Blocks.f_49996_.m_49966_();
                    }
                    else if (r.nextInt(3)==0){
                        ore = Blocks.f_49995_.m_49966_();
                    }
                    else if (r.nextInt(2)==0){
                        ore = ModBlocks.METALLIUMORE.get().m_49966_();
                    }


                    for (int nx = -1+dx;nx<dx+2;nx++) {
                        for (int nz = -1+dz;nz<dz+2;nz++) {
                            m = center.m_142082_(nx, 0, nz);


                            w.m_7731_(m.m_7494_(), ore, 3);

                            if (r.nextBoolean()) {

                                w.m_7731_(m.m_6630_(2), ore, 3);

                            }
                        }
                    }

                    break;




                default:

                    if (r.nextBoolean()) {
                        m = center.m_142082_(dx, dy+ceiling-2, dz);
                    }
                    w.m_7731_(m, Blocks.f_50033_.m_49966_(), 3);
                    break;
            }

        }
    }

    /**
     * Style 2 gives pillar walls and 15 memory stone; any other style lays bricks and, 1 time in
     * 6, overwrites them with cracked bricks.
     */
    private void wallBlock(BlockPos t, int type) {

        Level w = f_58857_;
        Random r = w.f_46441_;

        switch (type) {

            case 2:
                w.m_7731_(t, ModBlocks.FORGOTTEN_PILLAR.get().m_49966_(), 3);
                break;

            case 15:
                w.m_7731_(t, ModBlocks.MEMORY_STONE.get().m_49966_(), 3);
                break;

            default:
                w.m_7731_(t, ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                if (r.nextInt(6)==0)
                    w.m_7731_(t, ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                break;
        }

    }

    /**
     * Style 3 gives shimmering tiles, 4 gives f_50705_ with planks 1 time in 6, 15 memory stone,
     * and any other style bricks with the same 1 in 6 cracked chance.
     */
    private void floorBlock(BlockPos t, int type) {

        Level w = f_58857_;
        Random r = w.f_46441_;

        switch (type) {

            case 3:
                w.m_7731_(t, ModBlocks.SHIMMERING_TILES.get().m_49966_(), 3);
                break;

            case 4:
                w.m_7731_(t, Blocks.f_50705_.m_49966_(), 3);

                if (r.nextInt(6)==0)
                    w.m_7731_(t, ModBlocks.FAMILIAR_PLANKS.get().m_49966_(), 3);
                break;

            case 15:
                w.m_7731_(t, ModBlocks.MEMORY_STONE.get().m_49966_(), 3);
                break;

            default:
                w.m_7731_(t, ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                if (r.nextInt(6)==0)
                    w.m_7731_(t, ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                break;
        }
    }
    /**
     * Rerolls hallwayvar; the call before the Entrance gives the first hallway its style.
     */
    private void newVar() {
        hallwayvar = f_58857_.f_46441_.nextInt(5);
    }

    /**
     * Cuts a 5-wide hallway out from the room centred at tunnel in direction dir (0 +x, 1 -x, 2
     * +z, 3 -z). Nothing is built until a probe 2 above the path meets the starting room's wall.
     * From there, each step lays a full cross-section until the probe meets a wall again or 30
     * steps pass.
     */
    private void Pathway(BlockPos tunnel, int dir) {

        boolean Active = false;
        boolean justActive = false;
        Random r = f_58857_.f_46441_;
        int rr = 0;
        int randomAddition = r.nextInt(3);
        int addingAddition = 0;
        int haveAdditions = 0;
        BlockPos[] tiles = {null, null, null, null, null};
        Level w = f_58857_;

        // A coin flip changes the style for this hallway and every later one until the next
        // change.
        if (r.nextBoolean()){

            newVar();
        }

        switch (dir) {
            case 0:
                // Stepping before each check makes the first tested cell 4 from the centre, on or
                // inside any room wall. With Sizes 6 and 5, the start wall is met at distance 6
                // and the target wall at 15, so the hallway covers 6 to 15.
                tunnel = tunnel.m_142082_(3, 0, 0);
                break;
            case 1:
                tunnel = tunnel.m_142082_(-3, 0, 0);
                break;
            case 2:
                tunnel = tunnel.m_142082_(0, 0, 3);
                break;
            case 3:
                tunnel = tunnel.m_142082_(0, 0, -3);
                break;
        }

        int cc=0;

        while (cc < 30) {
            cc++;

            switch (dir) {
                case 0:
                    tunnel = tunnel.m_142082_(1, 0, 0);
                    break;

                case 1:
                    tunnel = tunnel.m_142082_(-1, 0, 0);
                    break;

                case 2:
                    tunnel = tunnel.m_142082_(0, 0, 1);
                    break;

                case 3:
                    tunnel = tunnel.m_142082_(0, 0, -1);
                    break;
            }

            // The probe cell 2 above the path is tested for the four materials room walls and some
            // decorations use.
            if (!Active && (w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FORGOTTEN_BRICKS.get()) || w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FORGOTTEN_BRICKS_CRACKED.get()) || w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FORGOTTEN_PILLAR.get())  || w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FAMILIAR_PLANKS.get()))) {
                Active = true;
            }

            if (Active) {
                // After the activation step, meeting one of these again means the target room: cc
                // = 30 lets this step still be built, opening that wall, and then ends the loop.
                // Skipping the check on the activation step lets the start wall be cut too.
                if(justActive && (w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FORGOTTEN_BRICKS.get()) || w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FORGOTTEN_BRICKS_CRACKED.get()) || w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FORGOTTEN_PILLAR.get())  || w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.FAMILIAR_PLANKS.get()))){
                    cc=30;
                }

                // Meeting an End room's MEMORY_VAULT returns before building, leaving the vault in
                // place.
                if(justActive&&w.m_8055_(tunnel.m_6630_(2)).m_60713_(ModBlocks.MEMORY_VAULT.get())) {
                    return;
                }
                justActive = true;
                // Tiles run across the direction of travel: along z for x hallways and along x for
                // z hallways.
                if (dir < 2) {
                    tiles[0] = tunnel.m_142082_(0, 0, -2);
                    tiles[1] = tunnel.m_142082_(0, 0, -1);
                    tiles[2] = tunnel.m_142082_(0, 0, 0);
                    tiles[3] = tunnel.m_142082_(0, 0, 1);
                    tiles[4] = tunnel.m_142082_(0, 0, 2);
                }
                else {
                    tiles[0] = tunnel.m_142082_(-2, 0, 0);
                    tiles[1] = tunnel.m_142082_(-1, 0, 0);
                    tiles[2] = tunnel.m_142082_(0, 0, 0);
                    tiles[3] = tunnel.m_142082_(1, 0, 0);
                    tiles[4] = tunnel.m_142082_(2, 0, 0);
                }

                // Layer 0 is floor and layer 4 roof; layers 1 to 3 have walls on the outer tiles
                // and empty middle tiles, a 3-wide, 3-high passage.
                for (int ty = 0; ty < 5; ty++) {
                    if (ty == 0) {
                        floorBlock(tiles[0].m_6630_(ty), hallwayvar);
                        floorBlock(tiles[1].m_6630_(ty), hallwayvar);
                        floorBlock(tiles[2].m_6630_(ty), hallwayvar);
                        floorBlock(tiles[3].m_6630_(ty), hallwayvar);
                        floorBlock(tiles[4].m_6630_(ty), hallwayvar);
                    }
                    else if (ty == 4) {
                        wallBlock(tiles[0].m_6630_(ty), hallwayvar);
                        wallBlock(tiles[1].m_6630_(ty), hallwayvar);
                        wallBlock(tiles[2].m_6630_(ty), hallwayvar);
                        wallBlock(tiles[3].m_6630_(ty), hallwayvar);
                        wallBlock(tiles[4].m_6630_(ty), hallwayvar);
                    }
                    else {
                        wallBlock(tiles[0].m_6630_(ty), hallwayvar);
                        f_58857_.m_7731_(tiles[1].m_6630_(ty), Blocks.f_50016_.m_49966_(), 3);
                        f_58857_.m_7731_(tiles[2].m_6630_(ty), Blocks.f_50016_.m_49966_(), 3);
                        f_58857_.m_7731_(tiles[3].m_6630_(ty), Blocks.f_50016_.m_49966_(), 3);
                        wallBlock(tiles[4].m_6630_(ty), hallwayvar);
                    }
                }

                // Each step without a run has a 1 in 4 chance to start a rubble run of 2 to 4
                // steps, once per hallway (haveAdditions). A run puts two cracked bricks on the
                // middle tiles, sometimes stacks one higher, sets those floor tiles to bricks and
                // one to a slab.
                switch (randomAddition){
                    case 1:
                        if(addingAddition>0) {
                            addingAddition--;
                            f_58857_.m_7731_(tiles[1 + r.nextInt(3)].m_7494_(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                            f_58857_.m_7731_(tiles[1 + r.nextInt(3)].m_7494_(), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                            rr = 1+r.nextInt(3);
                            if(f_58857_.m_8055_(tiles[rr].m_7494_()).m_60713_(ModBlocks.FORGOTTEN_BRICKS_CRACKED.get())){
                                f_58857_.m_7731_(tiles[rr].m_6630_(2), ModBlocks.FORGOTTEN_BRICKS_CRACKED.get().m_49966_(), 3);
                            }
                            f_58857_.m_7731_(tiles[1], ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                            f_58857_.m_7731_(tiles[2], ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                            f_58857_.m_7731_(tiles[3], ModBlocks.FORGOTTEN_BRICKS.get().m_49966_(), 3);
                            rr = 1+r.nextInt(3);
                            f_58857_.m_7731_(tiles[rr], ModBlocks.FORGOTTEN_BRICKS_SLAB.get().m_49966_(), 3);
                        }
                        else{
                            if(r.nextInt(4)==0&&haveAdditions==0){
                                haveAdditions=1;
                                addingAddition=2+r.nextInt(3);
                            }
                        }
                        break;
                    // Half the steps get Blocks.f_50033_ on a random middle tile at height 1 to 3;
                    // randomAddition 0 adds nothing.
                    case 2:
                        if(r.nextBoolean()) {
                            f_58857_.m_7731_(tiles[1 + r.nextInt(3)].m_6630_(1+r.nextInt(3)), Blocks.f_50033_.m_49966_(), 3);
                        }
                        break;
                }
            }
        }
    }
}
